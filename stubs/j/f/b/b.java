// Stand-in for RxHttp's cache modes (CacheMode), under the name the app calls.
package j.f.b;

public enum b {
    /** Ask the network first and answer from the cache when the request fails. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
