package com.ralralia.photo.license;

public abstract class ApiTarget {
  protected String name;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public abstract ApiRequest createRequest();
}
