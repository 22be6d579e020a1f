package com.ralralia.photo.license.payload.node;

import com.ralralia.photo.license.JsonWriter;

import org.json.JSONObject;

/**
 * A text value, written quoted with JSON escapes.
 */
public class StringNode extends Node {
  private final String value;

  public StringNode(String value) {

    this.value = value;
  }

  @Override
  protected void write(JsonWriter writer) {

    writer.appendRaw(JSONObject.quote(value));
  }
}
