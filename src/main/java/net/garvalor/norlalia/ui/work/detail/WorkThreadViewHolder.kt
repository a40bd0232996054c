/*
 * Binds one WorkThreadViewModel to an inflated row layout and turns taps on its views into
 * Listener callbacks that carry the thread id. createViewHolder inflates the row, and bind pushes
 * the view model and its flags into the views. The menu icon opens a popup whose entries depend on
 * the reportable, deletable and block/mute flags. Listener is nullable, so every callback is
 * skipped when none is given.
 */
package net.garvalor.norlalia.ui.work.detail

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderWorkThreadBinding

/**
 * Keeps one listener for its whole lifetime, while bind may run again on reuse and replaces every
 * click handler with one tied to the new view model.
 */
class WorkThreadViewHolder(val binding: ViewHolderWorkThreadBinding, val listener: Listener?) : RecyclerView.ViewHolder(binding.root) {

  @SuppressLint("ResourceType")
  private fun showMenu(
      threadId: Int,
      isReportable: Boolean,
      isDeletable: Boolean,
      isBlockAndMuteAvailable: Boolean,
  ) {
    val context = binding.root.context ?: return
    // Translate always comes first and the rest follow in a fixed order: with only isDeletable
    // true, the list is translate then delete, at positions 0 and 1.
    val actions =
        mutableListOf(context.getString(R.string.translate_comment)).apply {
          if (isReportable) {
            add(context.getString(R.string.work_thread_menu_report))
          }
          if (isDeletable) {
            add(context.getString(R.string.work_thread_menu_delete))
          }
          if (isBlockAndMuteAvailable) {
            add(context.getString(R.string.block_this_user))
            add(context.getString(R.string.mute_this_user))
          }
        }

    ListPopupWindow(context).let {
      it.isModal = true
      it.width = binding.root.resources.getDimensionPixelSize(R.dimen.popup_menu_width)
      // Offsets the popup from the anchor by the screen width minus the popup's own width, which
      // pushes it toward the right edge.
      it.horizontalOffset = context.resources.displayMetrics.widthPixels - it.width
      it.anchorView = binding.menuImageView
      it.setAdapter(ArrayAdapter(context, R.layout.listpopup_item, android.R.id.text1, actions))
      it.setOnItemClickListener { _, _, position, _ ->
        when (position) {
          // Each entry is matched by looking up its label in the built list. A label that was not
          // added gives -1, which no position equals, so entries that are not shown never fire.
          actions.indexOf(context.getString(R.string.translate_comment)) -> listener?.onClickTranslate(threadId)
          actions.indexOf(context.getString(R.string.work_thread_menu_report)) -> listener?.onClickReport(threadId)
          actions.indexOf(context.getString(R.string.work_thread_menu_delete)) -> listener?.onClickDelete(threadId)
          actions.indexOf(context.getString(R.string.block_this_user)) -> listener?.onClickBlock(threadId)
          actions.indexOf(context.getString(R.string.mute_this_user)) -> listener?.onClickMute(threadId)
        }
        // The popup closes after any pick, even when no listener is set.
        it.dismiss()
      }
      it.show()
    }
  }

  fun bind(viewModel: WorkThreadViewModel) {
    binding.viewModel = viewModel
    // The row's context must be a LifecycleOwner, or this cast throws; the owner lets the layout
    // observe LiveData fields such as translatedText.
    binding.lifecycleOwner = (binding.root.context as LifecycleOwner)

    binding.root.setOnClickListener {
      listener?.onClick(viewModel.threadId)
    }
    binding.textTextView.setOnClickListener {
      listener?.onClick(viewModel.threadId)
    }
    binding.menuImageView.setOnClickListener {
      showMenu(
          threadId = viewModel.threadId,
          isReportable = viewModel.isReportable,
          isDeletable = viewModel.isDeletable,
          isBlockAndMuteAvailable = viewModel.isBlockAndMuteAvailable,
      )
    }
    binding.userNameTextView.setOnClickListener {
      listener?.onClickUser(viewModel.threadId)
    }
    binding.profileImageView.setOnClickListener {
      listener?.onClickUser(viewModel.threadId)
    }
    binding.menuImageView.isVisible = viewModel.isVisibleMenu
    binding.likeImageView.isVisible = viewModel.isVisibleLikeButton
    binding.likeImageView.setOnClickListener {
      listener?.onClickLike(viewModel.threadId)
    }
    binding.authorIconImageView.isVisible = viewModel.isVisibleAuthorProfileImageOnLikeButton
    binding.replyCountTextView.isVisible = viewModel.isVisibleReply
    // Formats threadCount into the view_reply string, so a count of 3 is inserted into that text;
    // the view stays hidden when isVisibleReply is false.
    binding.replyCountTextView.text =
        binding.root.resources.getString(R.string.view_reply, viewModel.threadCount)
    binding.likeImageView.setOnClickListener {
      listener?.onClickLike(viewModel.threadId)
    }
    // Applies pending binding changes at once, so a reused row is drawn with this view model
    // rather than the previous one.
    binding.executePendingBindings()
  }

  companion object {

    fun createViewHolder(parent: ViewGroup?, listener: Listener?) =
        WorkThreadViewHolder(
            binding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent?.context),
                    R.layout.view_holder_work_thread,
                    parent,
                    false,
                ),
            listener = listener,
        )
  }

  interface Listener {

    /**
     * Has an empty default, so implementers may ignore plain row taps; every other callback must
     * be implemented.
     */
    fun onClick(threadId: Int) = Unit

    fun onClickUser(threadId: Int)

    fun onClickTranslate(threadId: Int)

    fun onClickReport(threadId: Int)

    fun onClickLike(threadId: Int)

    fun onClickMute(threadId: Int)

    fun onClickBlock(threadId: Int)

    fun onClickDelete(threadId: Int)
  }
}
