package com.ralralia.photo.license.payload.node;

import com.ralralia.photo.license.JsonWriter;

/**
 * One value of a report's payload. toString gives the value as JSON.
 */
public abstract class Node {

  protected abstract void write(JsonWriter writer);

  @Override
  public String toString() {
    JsonWriter writer = new JsonWriter();
    write(writer);
    return writer.toString();
  }
}
