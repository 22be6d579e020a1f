package com.ralralia.photo.license.payload.node;

import com.ralralia.photo.license.JsonWriter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of values, written in the order they were added.
 */
public class ArrayNode extends Node {
  private final List<Node> items = new ArrayList<Node>();

  public ArrayNode() {
  }

  public ArrayNode add(Node node) {

    items.add(node);
    return this;
  }

  @Override
  protected void write(JsonWriter writer) {

    writer.appendRaw("[");
    for (int i = 0; i < items.size(); i++) {
      if (i > 0) {
        writer.appendComma();
      }
      items.get(i).write(writer);
    }
    writer.appendRaw("]");
  }
}
