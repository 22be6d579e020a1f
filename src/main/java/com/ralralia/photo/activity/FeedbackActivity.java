/*
 * Feedback conversation screen: initViews binds the header, reply list, input box, send button and
 * pull-to-refresh layout and attaches their listeners, then initData opens the default
 * Conversation from a FeedbackAgent, shows it through ReplyAdapter, syncs it and calls
 * proxy.request(0). ReplyAdapter reads the conversation's reply list on every call and puts a
 * fixed greeting row ahead of the replies. The base class runs initViews before initData, and this
 * code depends on that because initData sets the adapter on replyList.
 */
package com.ralralia.photo.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralralia.myphoto.R;
import com.ralralia.photo.proxy.ActivityProxy;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Reply;

import java.util.List;

public class FeedbackActivity extends BaseFragmentActivity {

	private ActivityProxy proxy;

	
	ImageView leftIcon;
	TextView titleText;
	TextView rightText;
	ImageView rightIcon;
	LinearLayout headerLayout;
	LinearLayout rootLayout;
	
	Handler handler = new FeedbackHandler(FeedbackActivity.this);
    private FeedbackAgent feedbackAgent = null;
    Conversation conversation = null;
    private List<Reply> replies = null;
    ReplyAdapter replyAdapter = null;
    EditText contentEdit = null;
    private ImageView sendButton = null;
    ListView replyList = null;
    SwipeRefreshLayout refreshLayout = null;

    /**
     * proxy is assigned in initData, so this must not run before initData, which calls it as its
     * last step.
     */
    private void sendFeedback() {
		proxy.request(0);
    }

	@Override
	public void initViews() {
		// The layout has to be set before any findViewById call below, otherwise every lookup
		// returns null.
		setContentView(R.layout.umeng_fb_activity_conversation);

		rootLayout = (LinearLayout) findViewById(R.id.layout_root);
		headerLayout = (LinearLayout) findViewById(R.id.layout_header);
		leftIcon = (ImageView) findViewById(R.id.iv_left);
		titleText = (TextView) findViewById(R.id.tv_title);
		rightIcon = (ImageView) findViewById(R.id.iv_right);
		rightText = (TextView) findViewById(R.id.tv_right);
		titleText.setText(R.string.pwdsetting_aboutour_feedback_title);
		leftIcon.setImageResource(R.drawable.back_btn_selector);
		leftIcon.setVisibility(View.VISIBLE);
		leftIcon.setOnClickListener(new CloseClickListener(this));
		rootLayout.setBackgroundResource(R.color.bg_bar_night);
		headerLayout.setBackgroundResource(R.drawable.bar);
		rightIcon.setVisibility(View.GONE);
		rightText.setVisibility(View.GONE);

        replyList = (ListView)findViewById(R.id.fb_reply_list);
        sendButton = (ImageView)findViewById(R.id.fb_send_btn);
        contentEdit = (EditText)findViewById(R.id.fb_send_content);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.fb_reply_refresh);
        // The refresh spinner uses these three colors while a refresh is in progress.
        refreshLayout.setColorSchemeResources(
                R.color.bg_red,
                R.color.text_password_wrong,
                R.color.theme_bg_blue);

        sendButton.setOnClickListener(new SendReplyClickListener(this));
        refreshLayout.setOnRefreshListener(new ReplyRefreshListener(this));
	}

	@Override
	protected void initData() {
		proxy = new ActivityProxy(this);

        feedbackAgent = new FeedbackAgent(this);
        conversation = feedbackAgent.getDefaultConversation();
        
        // Created only after conversation is set, because every adapter method dereferences
        // conversation.
        replyAdapter = new ReplyAdapter();
        replyList.setAdapter(replyAdapter);

		// The sync is started before the proxy request is made.
		syncConversation();
		sendFeedback();
	}

	@Override
	protected void handleMessage(Message msg) {
	}

	public void onClickEvent(View view) {
	}

    /**
     * Hands Conversation.sync a listener bound to this activity; it can be called again to re-sync
     * the same default conversation.
     */
    final void syncConversation() {
        conversation.sync(new ReplySyncListener(this));
    }
    
    class ReplyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One extra row for the greeting, so an empty reply list still gives a count of 1 and
            // three replies give 4 rows.
            return conversation.getReplyList().size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Row 0 is the greeting; row p shows reply p - 1.
            return position == 0 ? null : conversation.getReplyList().get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 covers the greeting and replies whose type is "dev_reply" and uses
            // fb_custom_item; every other reply is type 1 and uses fb_custom_replyitem, so a
            // recycled view always has the layout its row needs.
            if (position == 0) return 0;
            if ("dev_reply".equals(conversation.getReplyList().get(position - 1).type))
                return 0;
            return 1;
        }

        @Override
        public int getViewTypeCount() {
            // Must equal the number of distinct values getItemViewType returns (0 and 1) so the
            // ListView keeps a separate recycle pool for each layout.
            return 2;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            if (position == 0) {
                ReplyViewHolder holder;
                if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.fb_custom_item, null);
                holder = new ReplyViewHolder();
                holder.contentView = (TextView) view.findViewById(R.id.fb_reply_item);
                view.setTag(holder);
                } else {
                    holder = (ReplyViewHolder)view.getTag();
                }
                holder.contentView.setText(R.string.default_reply);
            }
            else {
                Reply reply = conversation.getReplyList().get(position - 1);
                // Only a fresh row inflates; a recycled view already has the matching layout and
                // holder because its view type matched.
                if (view == null) {
                    if ("dev_reply".equals(reply.type)) {
                        view = LayoutInflater.from(context).inflate(R.layout.fb_custom_item, null);
                    } else {
                        view = LayoutInflater.from(context).inflate(R.layout.fb_custom_replyitem, null);
                    }
                    ReplyViewHolder holder = new ReplyViewHolder();
                    holder.contentView = (TextView) view.findViewById(R.id.fb_reply_item);
                    view.setTag(holder);
                }
                ReplyViewHolder holder = (ReplyViewHolder)view.getTag();
                holder.contentView.setText(reply.content);
            }
            return view;
        }

        /**
         * Caches the row's text view in the view tag so recycled rows skip findViewById.
         */
        class ReplyViewHolder {
            TextView contentView;
        }
    }
}
