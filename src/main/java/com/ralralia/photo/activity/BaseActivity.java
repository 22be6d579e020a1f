/*
 * Base activity that stores itself in mContext during onCreate and owns mHandler, which passes
 * every incoming message to handCustomMessage, a hook that does nothing unless a subclass
 * overrides it.
 */
package com.ralralia.photo.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class BaseActivity extends Activity {
    
    protected Handler mHandler =  new MessageHandler(this);
    protected Context mContext;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        super.onCreate(savedInstanceState);
    }
    
    private class MessageHandler extends Handler {

        private final WeakReference<BaseActivity> activity;

        private MessageHandler(BaseActivity activity) {
            this.activity = new WeakReference<BaseActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
        	handCustomMessage(msg);
        }
    }



	/**
	 * Runs for each message delivered to mHandler; override it to act on those messages.
	 */
	protected void handCustomMessage(Message msg) {
      
    }
}
