package com.ralralia.photo.license;

public class JsonWriter {
  private StringBuilder buffer;

  public JsonWriter() {

    buffer = new StringBuilder();
  }

  @Override
  public String toString() {
    return buffer.toString();
  }

  public JsonWriter appendRaw(String string) {

    buffer.append(" ").append(string);
    return this;
  }

  public JsonWriter appendInt(int value) {

    buffer.append(value);
    return this;
  }

  public JsonWriter appendLong(long value) {

    buffer.append(value);
    return this;
  }

  public JsonWriter appendQuoted(String string) {

    buffer.append(" \"").append(string).append("\"");
    return this;
  }

  public JsonWriter appendComma() {

    buffer.append(",");
    return this;
  }
}
