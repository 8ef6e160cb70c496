// Stand-in for the maker's ad layer (com.smart.system.advertisement): one ad to be loaded. The
// project's code only carries it around, so it has no members here.
package com.smart.system.advertisement;

public class AdItem {
}
