/*
 * A single click listener type serving many screens: the constructor stores a target object and an
 * integer kind, and onClick casts the target to the type that kind implies and runs that screen's
 * action. Kinds 0 to 12 each have a case; every other value, negatives included, reaches the
 * view-settings toggle in default. Pairing a kind with a target of another type fails with
 * ClassCastException only when the view is clicked, so each construction site must keep the two
 * consistent.
 */
package textfield;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LiveData;

import app.canvas.PenPattern;
import clicks.ClickableFragment;
import app.draw.controller.EditorViewModel;
import draw.DrawSettingsFragment;
import draw.DrawSettingsListener;
import app.draw.TextCallback;
import cc.a_2;
import editwork.EditWorkPresenter;
import editwork.EditWorkSaveErrorConsumer;
import editwork.EditWorkSavedConsumer;
import editwork.EditWorkView;
import editwork.EditWorkViewModel;
import toolmenu.EraserMenuDialogFragment;
import toolmenu.PenMenuDialogFragment;
import toolmenu.RotateMenuDialogFragment;
import toolmenu.ShapeMenuDialogFragment;
import toolmenu.ViewSettingsMenuDialogFragment;
import upload.UploadWorkFormState;

import java.io.File;
import java.util.List;

import net.garvalor.norlalia.common.model.api.work.NorlaliaWork;
import net.garvalor.norlalia.common.model.application.MyNavigationItem;
import net.garvalor.norlalia.component.MyBottomNavigationView;
import net.garvalor.norlalia.sns.ViewerActivity;
import net.garvalor.norlalia.sns.me.editprofile.EditProfileActivity;
import net.garvalor.norlalia.sns.userevent.editevent.EditUserEventActivity;
import net.garvalor.norlalia.sns.work.upload.edit.EditWorkActivity;
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView;

/** Shared click listener; {@code kind} selects which target handles the click. */
public final class EndIconClickListener implements View.OnClickListener {

  public final int kind;
  /**
   * Receiver of the action, typed only as Object; e.g. kind 0 needs a ClearTextEndIconDelegate and
   * kind 3 a ViewerActivity.
   */
  public final Object target;

  public EndIconClickListener(Object host_view, int kind) {
    this.kind = kind;
    this.target = host_view;
  }

  @Override
  public final void onClick(View view) {
    int kind = this.kind;
    Object target = this.target;

    switch (kind) {
      case 0:
        {
          ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) target;
          EditText editText = delegate.editText;

          // Without an attached field the click does nothing, not even onClear; with a field,
          // onClear runs after the text is emptied, even if getText returned null.
          if (editText != null) {
            Editable text = editText.getText();
            if (text != null) {
              text.clear();
            }
            delegate.onClear();
          }
          return;
        }
      case 1:
        {
          MyBottomNavigationView navigationMenuView = (MyBottomNavigationView) target;
          int dEFAULT_POSITION = MyBottomNavigationView.DEFAULT_POSITION;
          navigationMenuView.getClass();
          // Moves the bottom navigation's selection to HOME.
          navigationMenuView.updateSelection(MyNavigationItem.HOME);
          return;
        }
      case 2:
        {
          ClickableFragment applicationFragment = (ClickableFragment) target;
          int defaultCode = ClickableFragment.DEFAULT_CODE;
          ei.k_2.f(applicationFragment, "this$0");

          // Calls w1().t1() only while b0 is null; once b0 is set the click is ignored.
          if (applicationFragment.b0 == null) {
            applicationFragment.w1().t1();
          }
          return;
        }
      case 3:
        {
          Activity activity = (ViewerActivity) target;
          int dEFAULT_FLAGS = ViewerActivity.DEFAULT_FLAGS;
          ei.k_2.f(activity, "this$0");
          // Closes the viewer screen; nothing else is done.
          activity.finish();
          return;
        }
      case 4:
        {
          EditProfileActivity activity = (EditProfileActivity) target;
          int initialState = EditProfileActivity.INITIAL_STATE;
          ei.k_2.f(activity, "this$0");
          // The activity is both context and date listener, so the chosen date comes back to it;
          // DatePickerDialog counts months from 0, so the month argument 0 is the first month.
          new DatePickerDialog(activity, activity, 2000, 0, 1).show();
          return;
        }
      case 5:
        {
          androidx.activity.ComponentActivity activity = (EditUserEventActivity) target;
          int dEFAULT_CODE = EditUserEventActivity.DEFAULT_CODE;
          ei.k_2.f(activity, "this$0");
          // Routed through onBackPressed rather than finish, so back-press handling registered on
          // the activity applies.
          activity.onBackPressed();
          return;
        }
      case 6:
        {
          EditWorkActivity activity = (EditWorkActivity) target;

          int dEFAULT_ID = EditWorkActivity.DEFAULT_ID;
          ei.k_2.f(activity, "this$0");

          // Save flow: optionally show an interstitial, set the loading state, read the form, then
          // start the update request.
          EditWorkPresenter editWorkPresenter = activity.getPresenter();
          a_2 ad = editWorkPresenter.interstitialAd;

          // With a loaded ad, workSaved is reset and adShown set before the view, if attached,
          // shows it; the save below runs whether or not an ad exists.
          if (ad != null) {
            editWorkPresenter.workSaved = false;
            editWorkPresenter.adShown = true;
            EditWorkView editWorkView = editWorkPresenter.view;

            if (editWorkView != null) {
              editWorkView.showAd(ad);
            }
          }

          EditWorkViewModel editWorkViewModel = editWorkPresenter.viewModel;
          editWorkViewModel.infoType.k(InfoView.InfoState.LoadingState.instance);
          UploadWorkFormState uploadWorkFormState = editWorkPresenter.infoViewModel;
          // The tag input, description, tag list and enabled flag must all be non-null; if any is
          // null no request is sent, though the loading state has already been set.
          String tagInput = uploadWorkFormState.tagInput.d();

          if (tagInput != null) {
            String description = uploadWorkFormState.description.d();

            if (description != null) {
              List<String> list = uploadWorkFormState.allTags.d();

              if (list != null) {
                Boolean isEnabled = uploadWorkFormState.isEnabled.d();

                if (isEnabled != null) {
                  boolean enabled = isEnabled.booleanValue();
                  NorlaliaWork norlaliaWork = editWorkPresenter.work;
                  int userEventId = norlaliaWork.getUserEventId();
                  LiveData liveData = editWorkViewModel.searchText;
                  File file;
                  String thumbnailUrl;
                  // A changed image is uploaded from its local file.
                  if (!ei.k_2.a(liveData.d(), norlaliaWork.getImageUrl())) {
                    // The new image URL must parse to a file-scheme URI with a non-null path, e.g.
                    // scheme file with path /a/b.png gives the File /a/b.png; anything else throws
                    // IllegalArgumentException from the click handler.
                    Uri uri = Uri.parse((String) liveData.d());
                    ei.k_2.e(uri, "parse(editWorkViewModel.imageUrl.value)");
                    if (!ei.k_2.a(uri.getScheme(), "file")) {
                      String message = a3.c_2.c("Uri lacks 'file' scheme: ", uri);
                      throw new IllegalArgumentException(message.toString());
                    }
                    String path = uri.getPath();
                    if (path == null) {
                      String message = a3.c_2.c("Uri path is null: ", uri);
                      throw new IllegalArgumentException(message.toString());
                    }
                    file = new File(path);
                    // The presenter's thumbnailUrl travels with the new file.
                    thumbnailUrl = editWorkPresenter.thumbnailUrl;
                  } else {
                    // Image unchanged: both file and thumbnail are passed as null.
                    file = null;
                    thumbnailUrl = null;
                  }
                  gh.m_2 updateSingle =
                      editWorkPresenter.pictureUploader.updateWork(
                          norlaliaWork.getId(),
                          tagInput,
                          description,
                          list,
                          enabled,
                          userEventId,
                          file,
                          thumbnailUrl);
                  // The request is wrapped by hg.b_2.c with ug.b_2.a(), subscribed with an
                  // observer built from the saved and error consumers, and that observer is added
                  // to the presenter's disposables.
                  vg.o_2 observedSingle = hg.b_2.c(updateSingle, updateSingle, ug.b_2.a());
                  EditWorkSavedConsumer onSaved = new EditWorkSavedConsumer<>(editWorkPresenter);
                  EditWorkSaveErrorConsumer onError =
                      new EditWorkSaveErrorConsumer<>(editWorkPresenter);
                  bh.d_2 observer = new bh.d_2<>(onSaved, onError);
                  observedSingle.a(observer);
                  editWorkPresenter.disposables.c(observer);
                }
              }
            }
          }
          return;
        }
      case 7:
        {
          DrawSettingsFragment drawFragment = (DrawSettingsFragment) target;
          int dEFAULT_ZERO = DrawSettingsFragment.DEFAULT_ZERO;
          ei.k_2.f(drawFragment, "this$0");

          DrawSettingsListener listener = drawFragment.listener;

          if (listener != null) {
            // Asks the listener to dismiss; with no listener the click has no effect.
            listener.onDismissRequested();
          }
          return;
        }
      case 8:
        {
          net.garvalor.norlalia.ui.draw.canvas.MessageDialogFragment messageDialog =
              (net.garvalor.norlalia.ui.draw.canvas.MessageDialogFragment) target;
          int nO_VALUE = net.garvalor.norlalia.ui.draw.canvas.MessageDialogFragment.NO_VALUE;
          ei.k_2.f(messageDialog, "this$0");

          TextCallback textCallback = messageDialog.listener;

          if (textCallback != null) {
            // Reads the id stored under BUNDLE_KEY_ID in the fragment's arguments and passes it to
            // the listener.
            String id = messageDialog.p1().getString("BUNDLE_KEY_ID");
            ei.k_2.c(id);
            textCallback.onTextEntered(id);
          }
          // w1(false, false) runs whether or not a listener is set.
          messageDialog.w1(false, false);
          return;
        }
      case 9:
        {
          EraserMenuDialogFragment eraserMenuDialog = (EraserMenuDialogFragment) target;
          int iNITIAL_VALUE = EraserMenuDialogFragment.INITIAL_VALUE;
          ei.k_2.f(eraserMenuDialog, "this$0");

          // Selects MESH_LATTICE as the eraser pattern via the dialog's view model.
          eraserMenuDialog.getViewModel().onEraserPatternSelected(PenPattern.MESH_LATTICE);
          return;
        }
      case 10:
        {
          PenMenuDialogFragment penMenuDialog = (PenMenuDialogFragment) target;
          int defaultIndex = PenMenuDialogFragment.defaultIndex;
          ei.k_2.f(penMenuDialog, "this$0");

          // Selects MESH_CROSS_REVERSE as the pen pattern.
          penMenuDialog.getDrawViewModel().onPenPatternSelected(PenPattern.MESH_CROSS_REVERSE);
          return;
        }
      case 11:
        {
          RotateMenuDialogFragment rotateMenuDialog = (RotateMenuDialogFragment) target;
          int dEFAULT_VALUE = RotateMenuDialogFragment.DEFAULT_VALUE;
          ei.k_2.f(rotateMenuDialog, "this$0");

          // Fetches the EditorViewModel held by the dialog and forwards the click to
          // onRotateClicked.
          EditorViewModel editorViewModel = (EditorViewModel) rotateMenuDialog.viewModel.getValue();
          editorViewModel.onRotateClicked();
          return;
        }
      case 12:
        {
          ShapeMenuDialogFragment shapeMenuDialog = (ShapeMenuDialogFragment) target;
          int defaultIndex = ShapeMenuDialogFragment.defaultIndex;
          ei.k_2.f(shapeMenuDialog, "this$0");

          // Forwards the click to onShapeClicked of the draw view model.
          shapeMenuDialog.getDrawViewModel().onShapeClicked();
          return;
        }
      default:
        {
          ViewSettingsMenuDialogFragment viewSettingsMenuDialog =
              (ViewSettingsMenuDialogFragment) target;
          int defaultInt = ViewSettingsMenuDialogFragment.defaultInt;
          ei.k_2.f(viewSettingsMenuDialog, "this$0");

          // Toggles by passing the negation of the current enabledState, e.g. true gives false;
          // unboxing throws NullPointerException if the state holds null.
          boolean bool =
              !(Boolean) viewSettingsMenuDialog.getSettingsViewModel().enabledState.getValue();
          viewSettingsMenuDialog.getToolViewModel().onViewSettingToggled(bool);
          return;
        }
    }
  }
}
