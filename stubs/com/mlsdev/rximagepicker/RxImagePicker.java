// Stand-in for com.mlsdev.rximagepicker.RxImagePicker (RxImagePicker 1.x is not served): opens the
// system's gallery picker or camera from the given activity through a headless fragment and emits
// the picked image's Uri once (nothing when the user cancels).
package com.mlsdev.rximagepicker;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxImagePicker {
    private final Activity activity;

    /**
     * The cast makes any non-Activity context throw ClassCastException in this stub; RxImagePicker
     * itself accepts any Context and starts its own hidden activity for the picker.
     */
    private RxImagePicker(Context context) {
        this.activity = (Activity) context;
    }

    public static RxImagePicker with(Context context) {
        return new RxImagePicker(context);
    }

    public Observable<Uri> requestImage(Sources source) {
        PickerFragment fragment = new PickerFragment();
        fragment.intent = source == Sources.CAMERA
                ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_PICK).setType("image/*");
        activity.getFragmentManager().beginTransaction().add(fragment, "rx_image_picker").commit();
        return fragment.result;
    }

    public static class PickerFragment extends Fragment {
        Intent intent;
        final PublishSubject<Uri> result = PublishSubject.create();

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent != null) startActivityForResult(intent, 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                result.onNext(data.getData());
            }
            result.onCompleted();
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
