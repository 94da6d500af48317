// Stand-in for RxHttp's cache modes.
package rxhttp.wrapper.cahce;

public enum CacheMode {
    /** Ask the network first and answer from the cache when the request fails. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
