package com.ralralia.photo.license.payload.node;

import com.ralralia.photo.license.JsonWriter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named values, written in the order they were put; a name put again keeps its first place.
 */
public class DictNode extends Node {
  private final Map<String, Node> entries = new LinkedHashMap<String, Node>();

  public DictNode() {
  }

  public DictNode put(String key, Node value) {

    entries.put(key, value);
    return this;
  }

  @Override
  protected void write(JsonWriter writer) {

    writer.appendRaw("{");
    boolean first = true;
    for (Map.Entry<String, Node> entry : entries.entrySet()) {
      if (!first) {
        writer.appendComma();
      }
      first = false;
      new StringNode(entry.getKey()).write(writer);
      writer.appendRaw(":");
      entry.getValue().write(writer);
    }
    writer.appendRaw("}");
  }
}
