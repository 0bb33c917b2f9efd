/*
 * Chat screen that shows ChatViewModel's messages in a list, choosing an own or stranger layout
 * for each item, and keeps the list scrolled to the newest message. The view model's
 * scrollStrategy and connectionState streams drive scrolling and the toolbar title.
 * Swipe-to-refresh asks the view model to refresh. A layout listener on the list scrolls down when
 * the list gets shorter, as when the keyboard opens.
 */
package ru.brirolor.meetup.presentation.chat

import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.neovisionaries.ws.client.WebSocketState
import kotlinx.android.synthetic.main.fragment_chat.*
import me.tatarka.bindingcollectionadapter2.ItemBinding
import ru.brirolor.meetup.BR
import ru.brirolor.meetup.R
import ru.brirolor.meetup.databinding.FragmentChatBinding
import ru.brirolor.meetup.extensions.laziness
import ru.brirolor.meetup.presentation.base.BaseFragment
import ru.brirolor.meetup.presentation.extensions.smoothScrollToPositionSnapped

class ChatFragment : BaseFragment(), View.OnLayoutChangeListener {

    companion object {
        fun newInstance(): Fragment = ChatFragment()
    }

    /**
     * Returns the same instance on every access, because the fragment's ViewModelProvider hands
     * back the stored ChatViewModel.
     */
    private val viewModel: ChatViewModel by laziness {
        createViewModel<ChatViewModel>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentChatBinding>(inflater, R.layout.fragment_chat, container, false)

        binding.setVm(viewModel)
        // Items with isMine use the own-message layout and all others use the stranger layout;
        // both bind the item as BR.item.
        binding.setBinding(ItemBinding.of<ChatListItemViewModel> { itemBinding, _, item ->
            if (item.isMine) {
                itemBinding.set(BR.item, R.layout.view_item_chat_message_own)
            } else {
                itemBinding.set(BR.item, R.layout.view_item_chat_message_stranger)
            }
        })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initObservers()
        initAppearance()
        initEventListeners()
    }

    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Only a shrinking bottom edge scrolls, e.g. 1800 to 1100 when the keyboard resizes the
        // window; a growing or unchanged bottom edge does nothing.
        if (bottom < oldBottom) {
            scrollChatListBottom(ChatScrollStrategy.BottomAnimated)
        }
    }

    private fun initObservers() {
        viewModel.scrollStrategy.observe(this, Observer(::scrollChatListBottom))
        viewModel.connectionState.observe(this, Observer(::handleConnectionState))
    }

    private fun initAppearance() {
        setDrawerToolbar(toolbar)
        setSupportActionBar(toolbar)
        // ADJUST_RESIZE shrinks the window for the keyboard, which is what makes onLayoutChange
        // fire; STATE_HIDDEN keeps the keyboard closed on entry.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    private fun initEventListeners() {
        srlRefresh.setOnRefreshListener {
            viewModel.refreshMessages()
        }

        rvChatMessages.addOnLayoutChangeListener(this)
    }

    private fun scrollChatListBottom(scrollStrategy: ChatScrollStrategy?) {
        // With no adapter or no items, lastPosition is -1 and nothing scrolls; with 5 items it is
        // 4.
        val messagesCount = rvChatMessages.adapter?.itemCount ?: 0
        val lastPosition = messagesCount - 1

        if (lastPosition < 0) return

        // None and null fall through to the empty branch.
        when (scrollStrategy) {
            ChatScrollStrategy.Bottom -> rvChatMessages.scrollToPosition(lastPosition)
            ChatScrollStrategy.BottomAnimated -> rvChatMessages.smoothScrollToPosition(lastPosition)
            ChatScrollStrategy.BottomAnimatedSnap -> rvChatMessages.smoothScrollToPositionSnapped(lastPosition, 1)
            else -> {}
        }
    }

    private fun handleConnectionState(state: WebSocketState?) {
        // OPEN and null both get the plain chat title.
        val titleRes = when (state) {
            WebSocketState.CREATED, WebSocketState.CONNECTING -> R.string.chat_title_connecting
            WebSocketState.CLOSING, WebSocketState.CLOSED -> R.string.chat_title_disconnected
            else -> R.string.chat_title
        }
        toolbar.setTitle(titleRes)
    }
}
