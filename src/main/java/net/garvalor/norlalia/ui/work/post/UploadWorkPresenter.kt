/*
 * Drives the screen that posts a finished image as a work. onAttach fills the shared view models
 * from the UploadWorkInfo passed in, starts loading any linked event or theme title, and shows the
 * posting tutorial once. onClickPostButton checks the title and the stored user name, then sends
 * the upload and reports the result through the view input. Every request is observed on the main
 * thread and held in one CompositeDisposable, which onDetach clears while dropping the view, so no
 * callback reaches the screen after detach.
 */
package net.garvalor.norlalia.ui.work.post

import android.graphics.Bitmap
import android.text.TextUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.UploadWorkInfo
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.service.GetUserEventService
import net.garvalor.norlalia.service.MeService
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.service.UploadWorkService
import net.garvalor.norlalia.service.draw.GetOdaiService
import net.garvalor.norlalia.service.draw.GetTortaNorService
import net.garvalor.norlalia.ui.work.common.EditWorkInfoViewModel

/**
 * viewInput is a nullable var so that onDetach can drop it; every call on it uses ?. and does
 * nothing once it is null.
 */
class UploadWorkPresenter(private var viewInput: UploadWorkViewInput?,
                          private val uploadWorkViewModel: UploadWorkViewModel,
                          private val editWorkInfoViewModel: EditWorkInfoViewModel,
                          private val uploadWorkInfo: UploadWorkInfo,
                          private val meService: MeService,
                          private val resourceService: AndroidResourceService,
                          private val settingService: SettingService,
                          private val uploadWorkService: UploadWorkService,
                          private val getUserEventService: GetUserEventService,
                          private val getTortaNorService: GetTortaNorService,
                          private val getOdaiService: GetOdaiService,
                          private val analytics: NorlaliaAnalytics) {
   private val disposables = CompositeDisposable()

   fun onAttach() {
      analytics.logScreenEvent(Screen.UploadWork())

      // Caption always starts empty, while title, tags and event visibility come from
      // uploadWorkInfo.
      editWorkInfoViewModel.caption.value = ""
      uploadWorkViewModel.image.value = uploadWorkInfo.bitmap
      editWorkInfoViewModel.title.value = uploadWorkInfo.title
      editWorkInfoViewModel.tags.value = uploadWorkInfo.tags
      editWorkInfoViewModel.isVisibleEvent.value = uploadWorkInfo.isVisibleEvent

      // An id above zero marks the source of the post; zero or below means no link. Each branch
      // shows a loading text first, then replaces it with the loaded title or a failure text.
      if (uploadWorkInfo.userEventId > 0) {
         // ユーザーイベントからの画像投稿の場合
         editWorkInfoViewModel.eventTitleText.value = resourceService.getString(R.string.loading_event)

         getUserEventService.execute(uploadWorkInfo.userEventId)
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe({ event ->
                editWorkInfoViewModel.eventTitleText.value = resourceService.getString(R.string.joining_event, event.title)
             }, {
                editWorkInfoViewModel.eventTitleText.value = resourceService.getString(R.string.failed_to_load_event)
             }).addTo(disposables)
      }
      // The three checks are independent: if more than one id is positive, every request writes
      // eventTitleText, and the last callback to arrive sets the shown text.
      if (uploadWorkInfo.tortaNorId > 0) {
         // 公式イベントからの画像投稿の場合
         editWorkInfoViewModel.eventTitleText.value = resourceService.getString(R.string.loading_event)

         getTortaNorService.execute(uploadWorkInfo.tortaNorId)
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe({ event ->
                editWorkInfoViewModel.eventTitleText.value = resourceService.getString(R.string.joining_event, event.title)
             }, {
                editWorkInfoViewModel.eventTitleText.value = resourceService.getString(R.string.failed_to_load_event)
             }).addTo(disposables)
      }
      if (uploadWorkInfo.odaiId > 0) {
         // お題からの画像投稿の場合
         editWorkInfoViewModel.eventTitleText.value = resourceService.getString(R.string.loading_event)

         getOdaiService.execute(uploadWorkInfo.odaiId)
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe({ odai ->
                editWorkInfoViewModel.eventTitleText.value = resourceService.getString(R.string.joining_event, odai.title)
             }, {
                editWorkInfoViewModel.eventTitleText.value = resourceService.getString(R.string.failed_to_load_event)
             }).addTo(disposables)
      }

      // 投稿チュートリアルを初回だけ出す
      if (!settingService.readPostingRules) {
         // The flag is saved before the tutorial is shown, so later attaches skip it.
         settingService.readPostingRules = true
         viewInput?.showPostingTutorial()
      }
   }

   fun onDetach() {
      viewInput = null
      // clear() cancels pending requests, so their callbacks no longer update the view models.
      disposables.clear()
   }

   // 投稿
   fun onClickPostButton(drawnWithNorlalia: Boolean) {
      // タイトルを読み取る
      val title = editWorkInfoViewModel.title.value ?: return

      // タイトルのチェック
      if (TextUtils.isEmpty(title)) {
         // 空文字
         viewInput?.showMessage(resourceService.getString(R.string.title_error_length_zero))
         return
      }
      // Titles of up to 31 characters pass; a 32-character title is rejected.
      if (title.length >= 32) {
         // 32字以上
         viewInput?.showMessage(resourceService.getString(R.string.title_error_length_over))
         return
      }

      // ユーザー名チェック
      if (settingService.getUserName().isEmpty()) {
         viewInput?.showUpdateNameDialog()
         return
      }

      uploadWorkViewModel.infoType.value = InfoView.Type.Loading

      // The width is read before the request so the success callback can log it. image must be
      // non-null here, as must caption and allowThreads below, or !! throws; onAttach sets
      // caption, but nothing in this class sets allowThreads.
      val w = uploadWorkViewModel.image.value!!.width

      disposables.add(
         uploadWorkService.execute(
            uploadWorkInfo.file,
            title,
            editWorkInfoViewModel.caption.value!!,
            editWorkInfoViewModel.tags.value!!,
            uploadWorkInfo.hexColors,
            editWorkInfoViewModel.allowThreads.value!!,
            uploadWorkInfo.userEventId,
            uploadWorkInfo.tortaNorId,
            uploadWorkInfo.odaiId,
            drawnWithNorlalia)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
               analytics.logEvent(LogEvent.WorkUploaded(w))

               // 投稿成功
               viewInput?.showMessage(resourceService.getString(R.string.succeeded_to_post))

               uploadWorkViewModel.infoType.value = InfoView.Type.None

               // 新着画面へ遷移
               settingService.setLastSelectedHomePosition(0)
               viewInput?.showSolnoNix()
            }, {
               // Both outcomes return infoType to None, so the loading state never stays on
               // screen.
               uploadWorkViewModel.infoType.value = InfoView.Type.None

               // Only a DomainException's message is shown; any other error, or a null message,
               // falls back to the generic unknown-error text.
               viewInput?.showMessage((it as? DomainException)?.message ?: resourceService.getString(R.string.unknown_error))
            })
      )
   }

   // 新ユーザー名決定ボタン処理
   fun onClickUpdateNameDialogOk(userName: String) {
      // On success this only hides the loading state and shows nothing else.
      uploadWorkViewModel.infoType.value = InfoView.Type.Loading
      disposables.add(
         meService.putUserName(userName)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
               uploadWorkViewModel.infoType.value = InfoView.Type.None
            }, {
               uploadWorkViewModel.infoType.value = InfoView.Type.None
               viewInput?.showMessage((it as? DomainException)?.message ?: resourceService.getString(R.string.unknown_error))
            })
      )
   }
}
