// Stand-in for the maker's ad layer (com.smart.system.advertisement): an ad kept for later use. The
// project's code only keys it in a cache, so it has no members here.
package com.smart.system.advertisement;

public class CachedAd {
}
