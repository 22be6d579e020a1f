package com.ralralia.photo.listener;

public interface LabelListener {

    void onConfirm(String labelName);

    void onCancel(String labelName);
}
