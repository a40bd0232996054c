/*
 * Empty fragment that only inherits the ButterKnife view handling.
 */
package net.garvalor.norlalia.fragments;

public class DownloadFragment extends BaseFragment {

}
