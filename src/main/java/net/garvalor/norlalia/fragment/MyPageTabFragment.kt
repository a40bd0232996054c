/*
 * Builds the signed-in user's page: a header with profile image and name, two tabs backed by
 * per-request observables for the user's works and palettes, and a toolbar with a settings entry.
 * Tapping the image runs the gallery picker, then a shrink step, then a multipart upload. Tapping
 * the name opens an edit dialog that posts the new name. Each server call first obtains an auth
 * token, then updates the stored preference and the view on the main thread. All subscriptions
 * live in one CompositeDisposable that is cleared when the view is destroyed.
 */
package net.garvalor.norlalia.fragment

import android.databinding.DataBindingUtil
import android.graphics.Bitmap
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.mlsdev.rximagepicker.RxImageConverters
import com.mlsdev.rximagepicker.RxImagePicker
import com.mlsdev.rximagepicker.Sources

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import net.garvalor.norlalia.R
import net.garvalor.norlalia.activity.SettingsActivity
import net.garvalor.norlalia.adapter.UserAdapter
import net.garvalor.norlalia.api.NorlaliaApiClient
import net.garvalor.norlalia.api.NorlaliaRequest
import net.garvalor.norlalia.api.models.NorlaliaResponse
import net.garvalor.norlalia.auth.AuthManager
import net.garvalor.norlalia.databinding.FragmentUserBinding
import net.garvalor.norlalia.dialog.TitleDialogListener
import net.garvalor.norlalia.extension.observeOnMainThread
import net.garvalor.norlalia.extension.setImageUrl
import net.garvalor.norlalia.util.DialogUtils
import net.garvalor.norlalia.util.NorlaliaLogger
import net.garvalor.norlalia.util.NorlaliaPreferenceHelper
import net.garvalor.norlalia.util.NorlaliaPreferenceKey
import net.garvalor.norlalia.util.Utils
import net.garvalor.norlalia.util.set

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class MyPageTabFragment : Fragment() {

    private lateinit var binding: FragmentUserBinding
    /**
     * Holds every in-flight request. clear() disposes them but keeps the container usable, so a
     * recreated view can add new ones.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onDestroyView() {
        // Cleared before super so pending name or image callbacks never write into a binding whose
        // view is gone.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With a null parent the attach flag has no effect; binding.root is what onCreateView
        // returns.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_user, null, true)

        binding.editImageView.visibility = View.VISIBLE
        binding.backImageView.visibility = View.INVISIBLE
        // The adapter gets two request objects, works first, then palettes. Each call to
        // createRequestObservable builds a new chain that fetches a token, then queries with the
        // userId read at that moment.
        binding.viewPager.adapter = UserAdapter(context, childFragmentManager,
                object : NorlaliaRequest<NorlaliaResponse> {
                    override fun createRequestObservable(): Observable<NorlaliaResponse> {
                        return AuthManager.firebaseTokenWithAuthorizeRequest
                                .flatMap { NorlaliaApiClient.getInstance().service.getUserWorks(it, AuthManager.userId) }
                    }
                },
                object : NorlaliaRequest<NorlaliaResponse> {
                    override fun createRequestObservable(): Observable<NorlaliaResponse> {
                        return AuthManager.firebaseTokenWithAuthorizeRequest
                                .flatMap { NorlaliaApiClient.getInstance().service.getUserPalettes(it, AuthManager.userId) }
                    }
                })
        // Tabs mirror the adapter's pages, so the tab count follows whatever UserAdapter exposes.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        val userProfileImageUrl = AuthManager.userProfileImageUrl
        binding.profileImageView.visibility = View.VISIBLE
        binding.profileImageView.setOnClickListener { importFromGallery() }
        // A null or empty URL falls back to the guest drawable.
        if (!TextUtils.isEmpty(userProfileImageUrl)) {
            setImageUrl(binding.profileImageView, userProfileImageUrl)
        } else {
            binding.profileImageView.setImageResource(R.drawable.guest)
        }
        // Same fallback rule as the image: an empty or null name shows the guest string.
        binding.userNameTextView.text = if (TextUtils.isEmpty(AuthManager.userName)) getString(R.string.guest) else AuthManager.userName
        binding.userNameTextView.setOnClickListener {
            // The dialog is prefilled with the current name, which may be null for a guest.
            DialogUtils.showTitleEditDialog(context, getString(R.string.change_nick_name), AuthManager.userName, object : TitleDialogListener{
                override fun OnPositiveButtonPushed(title: String?) {
                    // The name is stored and shown only after the server succeeds. On failure the
                    // old text stays and a toast appears.
                    compositeDisposable.add(AuthManager.firebaseTokenWithAuthorizeRequest
                    .flatMap { NorlaliaApiClient.getInstance().service.postEditName(it, title) }
                    .observeOnMainThread()
                    .subscribe(
                    Consumer {
                        NorlaliaPreferenceHelper.pref[NorlaliaPreferenceKey.USER_NAME] = title
                        binding.userNameTextView.text = title
                    },
                    Consumer {
                        NorlaliaLogger.w(it)
                        Toast.makeText(context, getString(R.string.unknown_error), Toast.LENGTH_LONG).show()
                    }))
                }
                override fun OnNegativeButtonPushed() {
                }

            })
                    }

        // Settings

        binding.toolbar.inflateMenu(R.menu.menu_mypage)
        // Returns true for every item, so all toolbar clicks count as handled, not just settings.
        binding.toolbar.setOnMenuItemClickListener {
            if (it?.itemId == R.id.menu_settings) {
                startActivity(SettingsActivity.createIntent(context))
            }
            return@setOnMenuItemClickListener true
        }

        return binding.root
    }

    private fun importFromGallery() {
        // Picks one gallery URI, converts it to a Bitmap and hands it to loadImage. Picker or
        // conversion errors are logged and toasted.
        compositeDisposable.add(RxImagePicker.with(context).requestImage(Sources.GALLERY)
                .flatMap { RxImageConverters.uriToBitmap(context, it) }
                .subscribe(Consumer { loadImage(it) },
                Consumer {
                    NorlaliaLogger.w(it)
                    Toast.makeText(context, getString(R.string.unknown_error), Toast.LENGTH_LONG).show()
                }))
    }


    private fun loadImage(bitmap: Bitmap) {
        var bitmap = bitmap
        // Only images with a side over 128 are resized. For example, 640x480 goes through
        // getResizedBitmap with 128x128 and 100x100 is kept as is.
        if (bitmap.height > 128 || bitmap.width > 128) {
            bitmap = Utils.getResizedBitmap(bitmap, 128, 128)
        }

        // The bitmap is written to a cache file. The upload streams that file as the "image" form
        // part typed image/png.
        val file = Utils.saveImageToCacheStorage(context, bitmap)

        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart("image", file.name,
                RequestBody.create(MediaType.parse("image/png"), file))

        compositeDisposable.add(
        AuthManager.firebaseTokenWithAuthorizeRequest
                .flatMap { NorlaliaApiClient.getInstance().service.postEditProfileImage(it, builder.build()) }
                .observeOnMainThread()
                .subscribe(
                Consumer {
                    // Stores and shows the URL returned by the server, not the local file, so
                    // later launches load the uploaded copy.
                    NorlaliaPreferenceHelper.pref[NorlaliaPreferenceKey.USER_PROFILE_IMAGE_URL] = it.data.user.profileImageUrl
                    setImageUrl(binding.profileImageView, it.data.user.profileImageUrl)
                },
                Consumer {
                    NorlaliaLogger.w(it)
                    Toast.makeText(context, getString(R.string.failed_to_upload_image), Toast.LENGTH_LONG).show()
                }))
    }

    companion object {
        /**
         * Takes no arguments, because all user data comes from AuthManager at view creation.
         */
        fun createInstance(): MyPageTabFragment {
            return MyPageTabFragment()
        }
    }
}
