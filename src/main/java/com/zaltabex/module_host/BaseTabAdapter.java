package com.zaltabex.module_host;

/**
 * The type of MainActivity's unused tab-adapter field; the pages go through
 * DefaultViewPagerAdapter.
 */
public class BaseTabAdapter {
}
