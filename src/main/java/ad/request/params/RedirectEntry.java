/*
 * Immutable record of one redirect step, holding a URL, a load time, a response code and a cookie
 * list. New instances come from the constructor or from copy, which first runs
 * ValidationResponse.checkNotNullArg on the URL and the cookie list. copyWithDefaults merges
 * chosen fields from an existing entry through a bit mask and then calls copy. equals and hashCode
 * both cover all four final fields.
 */
package ad.request.params;

import java.util.List;

import runtime.text.StringDecoder;
import runtime.dispatch.ApiDispatcher;

import android.support.annotation.NonNull;

import app.util.guard.ValidationResponse;

public final class RedirectEntry {
	private long decoyLoadTime;
	@NonNull
	private String decoyUrl;
	private int decoyResponse;
	private List decoyCookiesA;
	@NonNull
	private List<String> decoyCookiesB;
	private final String url;
	private final long loadTime;
	private final int response;
	private final List cookies;

	// Each set bit in mask takes the value from source instead of the given argument.
	@NonNull
	public static RedirectEntry copyWithDefaults(RedirectEntry source, String url, long loadTime, int response, List cookies, int mask, Object ignored) {
		// Bits 1, 2, 4 and 8 map to url, loadTime, response and cookies. For example, mask 5 (1+4)
		// keeps the source's url and response and takes loadTime and cookies from the arguments,
		// while mask 15 rebuilds the source unchanged.
		if ((mask & 1) != 0) {
			url = source.url;
		}
		if ((mask & 2) != 0) {
			loadTime = source.loadTime;
		}
		if ((mask & 4) != 0) {
			response = source.response;
		}
		if ((mask & 8) != 0) {
			cookies = source.cookies;
		}
		// Going through copy means the merged url and cookies are checked for null again before
		// the new entry is built.
		return source.copy(url, loadTime, response, cookies);
	}
	public RedirectEntry(@NonNull String url, long loadTime, int response, @NonNull List<String> cookies) {
		ApiDispatcher.obfuscate(768, null, new Object[]{url, StringDecoder.decryptString("25a61dc1278be6bd72d54580f16d12ff")});
		ApiDispatcher.obfuscate(769, null, new Object[]{cookies, StringDecoder.decryptString("231192d3966b462be10fd6194a367f9c")});
		this.url = url;
		this.loadTime = loadTime;
		this.response = response;
		this.cookies = cookies;
	}
	/**
	 * component1 through component4 return the fields in constructor order and match the getters
	 * below.
	 */
	@NonNull
	public final String component1() {
		return this.url;
	}
	public final long component2() {
		return this.loadTime;
	}
	public final int component3() {
		return this.response;
	}
	@NonNull
	public final List<String> component4() {
		return this.cookies;
	}
	@NonNull
	public final RedirectEntry copy(@NonNull String url, long loadTime, int response, @NonNull List<String> cookies) {
		ValidationResponse.checkNotNullArg(url, StringDecoder.decryptString("25a61dc1278be6bd72d54580f16d12ff"));
		ValidationResponse.checkNotNullArg(cookies, StringDecoder.decryptString("231192d3966b462be10fd6194a367f9c"));
		return new RedirectEntry(url, loadTime, response, cookies);
	}
	@Override
	public boolean equals(Object other) {
		// Identical references return true at once. Otherwise url and cookies are compared through
		// ApiDispatcher results cast to Boolean, while loadTime and response are compared
		// directly. Any mismatch, or an argument of another type, falls through to false.
		if (this != other) {
			if(other instanceof RedirectEntry) {
				RedirectEntry otherEntry = (RedirectEntry) other;
				if ((Boolean) ApiDispatcher.obfuscate(770, null, new Object[]{this.url, otherEntry.url}) && this.loadTime == otherEntry.loadTime && this.response == otherEntry.response) {
					if ((Boolean) ApiDispatcher.obfuscate(771, null, new Object[]{this.cookies, otherEntry.cookies})) {
						return true;
					}
				}
			}
			return false;
		}
		return true;
	}
	@NonNull
	public final List<String> getCookies() {
		return this.cookies;
	}

	public final long getLoadTime() {
		return this.loadTime;
	}

	public final int getResponse() {
		return this.response;
	}

	@NonNull
	public final String getUrl() {
		return this.url;
	}

	@Override
	public int hashCode() {
		// Each stage is multiplied by 31 before the next field is added, and a null url
		// contributes 0. The long loadTime is folded into an int by XOR-ing its two halves, so 5
		// stays 5.
		int result = (this.url != null ? this.url.hashCode() : 0) * 31;
		long time = this.loadTime;
		result = (result + (int) (time ^ time >>> 32)) * 31;
		result = (result + this.response) * 31;
		return result + (this.cookies != null ? this.cookies.hashCode() : 0);
	}
	@Override
	public String toString() {
		// Decoded label strings are interleaved with the four field values in constructor order.
		return StringDecoder.decryptString("64b72becfdb7241bb47b04eaf39fa503a2c65b9b912557c1784f562b2d137813")
				+ this.url
				+ StringDecoder.decryptString("79a728cdca1889fe6e4d1a793338f4da") + this.loadTime
				+ StringDecoder.decryptString("231e8c3d06ceb599642e3805b67307a9") + this.response
				+ StringDecoder.decryptString("1f2b7095106a5693a52e4e1204e3acda") + this.cookies
				+ StringDecoder.decryptString("f7edafc80065ce364460a9d0dfe62b7c");
	}
}
