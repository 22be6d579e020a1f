package com.ralralia.photo.listener;

public interface TextListener {

    void onTextConfirmed(String labelName);

    void onTextCancelled(String labelName);
}
