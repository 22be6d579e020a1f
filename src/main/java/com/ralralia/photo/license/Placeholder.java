package com.ralralia.photo.license;

public class Placeholder {}
