/*
 * Single-method contract for anything that can produce a Jackson ObjectNode on request.
 */
package app.json.nodes;

import com.fasterxml.jackson.databind.node.ObjectNode;

public interface JsonNodeProvider {
  ObjectNode buildObjectNode();
}
