/*
 * Fragment that adds nothing to BaseFragment and inherits all its behaviour.
 */
package net.garvalor.norlalia.fragment;

public class DownloadFragment extends BaseFragment {
}
