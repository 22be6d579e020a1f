package com.ralralia.photo.listener;

public interface ClickListener {

    void onClick();
}
