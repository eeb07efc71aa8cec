/*
 * Immutable snapshot of a web session: an instance id, a redirect count, a session time, a list of
 * RedirectEntry items, the last URL, HTML and image, a publisher id and metadata. The constructor,
 * copy and copyWithDefaults mirror RedirectEntry. copy null-checks the seven reference arguments
 * before constructing, and copyWithDefaults overlays source fields chosen by a nine-bit mask, then
 * delegates to copy. equals and hashCode cover all nine final fields, so hashing the redirect list
 * also draws on each RedirectEntry's own hashCode.
 */
package ad.request.params;

import com.startapp.common.c.f;

import java.util.ArrayList;
import java.util.List;

import runtime.text.StringDecoder;
import runtime.dispatch.ApiDispatcher;

import android.support.annotation.NonNull;

import app.util.guard.ValidationResponse;

public final class WebSessionState {
	private long decoyTimeA;
	private int decoyCountC;
	@NonNull
	@f(b = ArrayList.class, c = RedirectEntry.class)
	private List<RedirectEntry> shadowRedirectUrls;
	@NonNull
	private String shadowPublisherId;
	@NonNull
	private String shadowInstanceId;
	private long decoyTimeB;
	private int decoyCountB;
	private String shadowLastImageA;
	private String shadowLastUrlA;
	@NonNull
	private String shadowLastUrlD;
	private String shadowMetaDataB;
	@NonNull
	private String shadowLastHtmlB;
	@NonNull
	private String shadowMetaDataD;
	private String shadowMetaDataA;
	@NonNull
	private String shadowLastImageB;
	private String shadowLastHtmlA;
	private String shadowMetaDataC;
	private long decoyTimeD;
	private int decoyCountA;
	private String shadowLastUrlB;
	private long decoyTimeC;
	private String shadowLastImageD;
	private String shadowLastUrlC;
	private String shadowLastImageC;

	private final String instanceId;
	/**
	 * This count is stored exactly as given and is not derived from the size of redirectUrls. The
	 * two can differ unless the caller keeps them aligned.
	 */
	private final int numOfRedirect;
	private final long sessionTime;
	/**
	 * The list reference is stored as passed, so any later change made through another holder of
	 * the same list shows through this state and its hashCode. copyWithDefaults takes a raw List,
	 * so element types are not enforced there.
	 */
	private final List redirectUrls;

	private final String lastUrl;

	private final String lastHtml;
	private final String lastImage;
	private final String publisherId;
	private final String metaData;

	// Each set bit in mask takes the value from source instead of the given argument.
	@NonNull
	public static WebSessionState copyWithDefaults(WebSessionState source, String instanceId, int numOfRedirect, long sessionTime, List redirectUrls, String lastUrl, String lastHtml, String lastImage, String publisherId, String metaData, int mask, Object ignored) {
		// Bits map as follows: 1 instanceId, 2 numOfRedirect, 4 sessionTime, 8 redirectUrls, 16
		// lastUrl, 32 lastHtml, 64 lastImage, 128 publisherId, 256 metaData. For example, mask 24
		// (8+16) keeps the source's redirect list and last URL and takes everything else from the
		// arguments. Mask 511 reproduces the source, and mask 0 ignores it.
		if ((mask & 1) != 0) {
			instanceId = source.instanceId;
		}
		if ((mask & 2) != 0) {
			numOfRedirect = source.numOfRedirect;
		}
		if ((mask & 4) != 0) {
			sessionTime = source.sessionTime;
		}
		if ((mask & 8) != 0) {
			redirectUrls = source.redirectUrls;
		}
		if ((mask & 16) != 0) {
			lastUrl = source.lastUrl;
		}
		if ((mask & 32) != 0) {
			lastHtml = source.lastHtml;
		}
		if ((mask & 64) != 0) {
			lastImage = source.lastImage;
		}
		if ((mask & 128) != 0) {
			publisherId = source.publisherId;
		}
		if ((mask & 256) != 0) {
			metaData = source.metaData;
		}
		// Routing through copy repeats the null checks on the seven merged reference values.
		return source.copy(instanceId, numOfRedirect, sessionTime, redirectUrls, lastUrl, lastHtml, lastImage, publisherId, metaData);
	}

	public WebSessionState(@NonNull String instanceId, int numOfRedirect, long sessionTime, @NonNull List<RedirectEntry> redirectUrls, @NonNull String lastUrl, @NonNull String lastHtml, @NonNull String lastImage, @NonNull String publisherId, @NonNull String metaData) {
		ApiDispatcher.obfuscate(828, null, new Object[]{instanceId, StringDecoder.decryptString("69c6ec11cf3276bffa2add75292e93e3")});
		ApiDispatcher.obfuscate(829, null, new Object[]{redirectUrls, StringDecoder.decryptString("1863b4c323e1ff2446c142ad59f62623")});
		ApiDispatcher.obfuscate(830, null, new Object[]{lastUrl, StringDecoder.decryptString("ad18d20905c53cc5cafc9ffee0114435")});
		ApiDispatcher.obfuscate(831, null, new Object[]{lastHtml, StringDecoder.decryptString("86e0c62623cccb16589b45340c98d648")});
		ApiDispatcher.obfuscate(832, null, new Object[]{lastImage, StringDecoder.decryptString("5a51fb42950691716496d527aa945dc2")});
		ApiDispatcher.obfuscate(833, null, new Object[]{publisherId, StringDecoder.decryptString("f7ceef9a048a7310899a370b2f645fce")});
		ApiDispatcher.obfuscate(834, null, new Object[]{metaData, StringDecoder.decryptString("12b98880d590d9be4a1183acc46419f5")});
		this.instanceId = instanceId;
		this.numOfRedirect = numOfRedirect;
		this.sessionTime = sessionTime;
		this.redirectUrls = redirectUrls;
		this.lastUrl = lastUrl;
		this.lastHtml = lastHtml;
		this.lastImage = lastImage;
		this.publisherId = publisherId;
		this.metaData = metaData;
	}
	/**
	 * component1 through component9 return the fields in constructor parameter order, so
	 * componentN matches the Nth argument of the constructor and copy.
	 */
	@NonNull
	public final String component1() {
		return this.instanceId;
	}
	public final int component2() {
		return this.numOfRedirect;
	}
	public final long component3() {
		return this.sessionTime;
	}
	@NonNull
	public final List<RedirectEntry> component4() {
		return this.redirectUrls;
	}
	@NonNull
	public final String component5() {
		return this.lastUrl;
	}
	@NonNull
	public final String component6() {
		return this.lastHtml;
	}
	@NonNull
	public final String component7() {
		return this.lastImage;
	}
	@NonNull
	public final String component8() {
		return this.publisherId;
	}
	@NonNull
	public final String component9() {
		return this.metaData;
	}
	/**
	 * The seven references are checked in parameter order with checkNotNullArg, each paired with
	 * the same decoded string that the constructor uses for that argument.
	 */
	@NonNull
	public final WebSessionState copy(@NonNull String instanceId, int numOfRedirect, long sessionTime, @NonNull List<RedirectEntry> redirectUrls, @NonNull String lastUrl, @NonNull String lastHtml, @NonNull String lastImage, @NonNull String publisherId, @NonNull String metaData) {
		ValidationResponse.checkNotNullArg(instanceId, StringDecoder.decryptString("69c6ec11cf3276bffa2add75292e93e3"));
		ValidationResponse.checkNotNullArg(redirectUrls, StringDecoder.decryptString("1863b4c323e1ff2446c142ad59f62623"));
		ValidationResponse.checkNotNullArg(lastUrl, StringDecoder.decryptString("ad18d20905c53cc5cafc9ffee0114435"));
		ValidationResponse.checkNotNullArg(lastHtml, StringDecoder.decryptString("86e0c62623cccb16589b45340c98d648"));
		ValidationResponse.checkNotNullArg(lastImage, StringDecoder.decryptString("5a51fb42950691716496d527aa945dc2"));
		ValidationResponse.checkNotNullArg(publisherId, StringDecoder.decryptString("f7ceef9a048a7310899a370b2f645fce"));
		ValidationResponse.checkNotNullArg(metaData, StringDecoder.decryptString("12b98880d590d9be4a1183acc46419f5"));
		return new WebSessionState(instanceId, numOfRedirect, sessionTime, redirectUrls, lastUrl, lastHtml, lastImage, publisherId, metaData);
	}
	@Override
	public boolean equals(Object other) {
		// Identical references are equal at once. Otherwise instanceId goes through ApiDispatcher
		// first, then the two primitives are compared directly, then the remaining six references
		// go through ApiDispatcher calls 836 to 841. Because of the && short-circuit, no further
		// comparison runs once one fails.
		if (this != other) {
			if(other instanceof WebSessionState) {
				WebSessionState otherState = (WebSessionState) other;
				if ((Boolean) ApiDispatcher.obfuscate(835, null, new Object[]{this.instanceId, otherState.instanceId}) && this.numOfRedirect == otherState.numOfRedirect && this.sessionTime == otherState.sessionTime) {
					if ((Boolean) ApiDispatcher.obfuscate(836, null, new Object[]{this.redirectUrls, otherState.redirectUrls}) && (Boolean) ApiDispatcher.obfuscate(837, null, new Object[]{this.lastUrl, otherState.lastUrl}) && (Boolean) ApiDispatcher.obfuscate(838, null, new Object[]{this.lastHtml, otherState.lastHtml}) && (Boolean) ApiDispatcher.obfuscate(839, null, new Object[]{this.lastImage, otherState.lastImage}) && (Boolean) ApiDispatcher.obfuscate(840, null, new Object[]{this.publisherId, otherState.publisherId}) && (Boolean) ApiDispatcher.obfuscate(841, null, new Object[]{this.metaData, otherState.metaData})) {
						return true;
					}
				}
			}
			return false;
		}
		return true;
	}

	/**
	 * These getters return the same values as the component methods, including the stored redirect
	 * list reference itself.
	 */
	@NonNull
	public final String getInstanceId() {
		return this.instanceId;
	}

	@NonNull
	public final String getLastHtml() {
		return this.lastHtml;
	}

	@NonNull
	public final String getLastImage() {
		return this.lastImage;
	}

	@NonNull
	public final String getLastUrl() {
		return this.lastUrl;
	}

	@NonNull
	public final String getMetaData() {
		return this.metaData;
	}

	public final int getNumOfRedirect() {
		return this.numOfRedirect;
	}

	@NonNull
	public final String getPublisherId() {
		return this.publisherId;
	}

	@NonNull
	public final List<RedirectEntry> getRedirectUrls() {
		return this.redirectUrls;
	}

	public final long getSessionTime() {
		return this.sessionTime;
	}
	@Override
	public int hashCode() {
		// The nine fields are combined in constructor order, each step multiplying by 31 before
		// adding the next hash, with 0 for a null reference. sessionTime is folded by XOR-ing its
		// halves, so a value of 1L<<32 contributes 1.
		String id = this.instanceId;
		int result = ((id != null ? id.hashCode() : 0) * 31 + this.numOfRedirect) * 31;
		long time = this.sessionTime;
		result = (result + (int) (time ^ time >>> 32)) * 31 + (this.redirectUrls != null ? this.redirectUrls.hashCode() : 0);
		result = result * 31 + (this.lastUrl != null ? this.lastUrl.hashCode() : 0);
		result = result * 31 + (this.lastHtml != null ? this.lastHtml.hashCode() : 0);
		result = result * 31 + (this.lastImage != null ? this.lastImage.hashCode() : 0);
		result = result * 31 + (this.publisherId != null ? this.publisherId.hashCode() : 0);
		return result * 31 + (this.metaData != null ? this.metaData.hashCode() : 0);
	}
	@Override
	public String toString() {
		// Decoded labels are interleaved with the nine fields in constructor order, followed by a
		// closing decoded string. The redirect list is printed through its own toString.
		return StringDecoder.decryptString("024177f0192e4421370438d1064da1c08d51ae8a76acbf3e050560aa78c7e595")
				+ this.instanceId
				+ StringDecoder.decryptString("e2596281967fdf9fc4fb7a8128062bf3777e138820df6631b3cf4714e38de3e8")
				+ this.numOfRedirect
				+ StringDecoder.decryptString("a3efdcdacf3eeb534ae21b6edc4e949c") + this.sessionTime
				+ StringDecoder.decryptString("50dec5103f1e7afbfd98e5a23c1ea601") + this.redirectUrls
				+ StringDecoder.decryptString("b0332548012a4f670263c02e6e2e99f9") + this.lastUrl
				+ StringDecoder.decryptString("e99d2c9a8663d9b6d291fc187960b0fa") + this.lastHtml
				+ StringDecoder.decryptString("b9dbd128ac06b73bfa2eb800a8d1240c") + this.lastImage
				+ StringDecoder.decryptString("ff7762293a907291b07c5bcc264e7ee4") + this.publisherId
				+ StringDecoder.decryptString("f5cb4e5d019c55440b7f49565f1ddad9") + this.metaData
				+ StringDecoder.decryptString("f7edafc80065ce364460a9d0dfe62b7c");
	}
}
