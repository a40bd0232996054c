/*
 * Shows the palettes offered by the server and lets the user save one locally. onViewCreated
 * starts a PalletRequestGet; on success the list is filled, and each tap is checked against the
 * saved palettes, opening a confirm dialog only for one not yet saved. Confirming saves a local
 * copy, posts two bus events and logs an analytics event. The pallets field is shared by the click
 * listener and the dialog and is set only on success, so neither can run before data arrives.
 */
package net.garvalor.norlalia.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import de.greenrobot.event.EventBus;

import java.util.List;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.adapters.DownloadPalletAdapter;
import net.garvalor.norlalia.apis.ApiCallbacks;
import net.garvalor.norlalia.apis.models.Pallet;
import net.garvalor.norlalia.apis.models.Response;
import net.garvalor.norlalia.apis.requests.BaseRequest;
import net.garvalor.norlalia.apis.requests.PalletRequestGet;
import net.garvalor.norlalia.event.NorlaliaEvents;
import net.garvalor.norlalia.util.AnalyticsUtils;
import net.garvalor.norlalia.utils.AnimationUtils;
import net.garvalor.norlalia.utils.LocalizableUtils;
import net.garvalor.norlalia.utils.ToastUtils;

public class DownloadPalletFragment extends Fragment {
    private BaseRequest mRequest;
    private List<Pallet> mPallets;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_download_pallet, null);
    }

    /**
     * Cancelling makes AsyncTask skip onPostExecute, so the callbacks below never call getView
     * after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRequest != null) {
            mRequest.cancel(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request is kept in a field so onDestroyView can cancel it.
        mRequest = new PalletRequestGet(new ApiCallbacks() {
            @Override
            public void onSuccess(Response response) {
                // Position p in this list is row p of the adapter, which is how clicks map back to
                // a pallet.
                mPallets = response.data.pallets;
                final ListView listView = (ListView) getView().findViewById(R.id.download_pallet_list);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        boolean isDownloaded = false;
                        // Linear scan of every saved palette, comparing its palletId with the
                        // server id; e.g. tapping a row with id 7 while a saved palette has
                        // palletId 7 shows the already-downloaded toast and opens no dialog.
                        final List<net.garvalor.norlalia.models.Pallet> palletBizes = net.garvalor.norlalia.models.Pallet.findAll();
                        final Pallet pallet = mPallets.get(position);
                        for (net.garvalor.norlalia.models.Pallet palletBiz : palletBizes) {
                            if (palletBiz.palletId == pallet.id) {
                                isDownloaded = true;
                                final String message = String.format(getString(R.string.pallet_already_downloaded),
                                        (LocalizableUtils.isJapan()) ? palletBiz.nameJa : palletBiz.name);
                                ToastUtils.showInfo(getActivity(), message);
                                break;
                            }
                        }

                        if (!isDownloaded) {
                            showDownloadDialog(position);
                        }
                    }
                });
                final DownloadPalletAdapter adapter = new DownloadPalletAdapter(getActivity(), mPallets);
                listView.setAdapter(adapter);
                // Toggles the loading view once the list has its adapter; onFailure toggles it the
                // same way.
                AnimationUtils.toggleAppearance(getView().findViewById(R.id.loading), 80);
            }

            @Override
            public void onFailure(String message) {
                // Hides the loading indicator and tells the user the list could not be loaded.
                AnimationUtils.toggleAppearance(getView().findViewById(R.id.loading), 80);
                ToastUtils.showInfo(getActivity(), message);
            }
        });
        mRequest.execute();
    }

    /**
     * Asks the user to confirm a download, with the title using name_ja or name as chosen by
     * LocalizableUtils.isJapan.
     */
    private void showDownloadDialog(final int position) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final Pallet pallet = mPallets.get(position);
        final boolean isJapan = LocalizableUtils.isJapan();
        builder.setTitle(String.format(getString(R.string.pallet_download_title),
                (isJapan) ? pallet.name_ja : pallet.name));
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // A local Pallet built from the server record is saved; the two events then tell
                // subscribers that the downloaded set changed, and the slug is logged.
                final net.garvalor.norlalia.models.Pallet palletBiz = new net.garvalor.norlalia.models.Pallet(pallet);
                palletBiz.save();
                ToastUtils.showInfo(getActivity(), String.format(getString(R.string.pallet_downloaded), (isJapan) ? pallet.name_ja : pallet.name));
                EventBus.getDefault().post(new NorlaliaEvents.PaletteDownloadedEvent());
                EventBus.getDefault().post(new NorlaliaEvents.DownloadedPalletsChangedEvent());
                AnalyticsUtils.logPalletEvent("download", pallet.slug);
            }
        });
        // Cancel has no listener, so dismissing the dialog saves nothing.
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }
}
