/*
 * Renders a message as indented text by reflection. toDebugString writes a header and calls
 * appendMessageFields, which picks the printable getters and hands their values to appendField.
 * appendField expands lists and maps, quotes strings and bytes, and recurses back into
 * appendMessageFields for nested messages. Names pass through toSnakeCase, and isDefaultValue
 * decides which fields without a has-method are left out.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Builds a text representation of a message by reflecting over its accessor methods.
 */
public final class TextFormatPrinter
{
  /**
   * A value is default when it is false, zero, empty, the type's default instance (compared by
   * identity) or an enum with ordinal 0; any other type, such as Long, never counts as default.
   */
  public static boolean isDefaultValue(Object value)
  {
    if ((value instanceof Boolean)) {
      return !((Boolean)value).booleanValue();
    }
    if ((value instanceof Integer)) {
      return ((Integer)value).intValue() == 0;
    }
    if ((value instanceof Float)) {
      return ((Float)value).floatValue() == 0.0F;
    }
    if ((value instanceof Double)) {
      return ((Double)value).doubleValue() == 0.0D;
    }
    if ((value instanceof String)) {
      return value.equals("");
    }
    if ((value instanceof ByteString)) {
      return value.equals(ByteString.EMPTY);
    }
    if ((value instanceof MessageLite)) {
      return value == ((MessageLite)value).getDefaultInstanceForType();
    }
    if ((value instanceof Enum)) {
      return ((Enum)value).ordinal() == 0;
    }
    return false;
  }

  /**
   * The header is "# " plus the prefix with no trailing newline, and each field then starts on its
   * own line at indent 0.
   */
  public static String toDebugString(MessageLite message, String logPrefix)
  {
    StringBuilder buffer = new StringBuilder();
    buffer.append("# ").append(logPrefix);

    appendMessageFields(message, buffer, 0);

    return buffer.toString();
  }

  public static void appendMessageFields(MessageLite message, StringBuilder buffer, int fieldsIndent)
  {
    // The maps are keyed by name, so among overloads only the last one reflection returns is kept;
    // fields holds only zero-argument methods.
    Map fields = new HashMap();
    Map methods = new HashMap();
    // The TreeSet sorts getter names, so fields print in alphabetical order of their get-methods,
    // not in declaration order.
    Set fieldNameSet = new TreeSet();
    Method[] allMethods = message.getClass().getDeclaredMethods();
    for (Method method : allMethods) {
      methods.put(method.getName(), method);

      if (method.getParameterTypes().length == 0) {
        fields.put(method.getName(), method);

        if (method.getName().startsWith("get")) {
          fieldNameSet.add(method.getName());
        }
      }
    }
    for (String name : (Set<String>) fieldNameSet) {
      // Every name in the set starts with "get", so this always strips the prefix:
      // getPhoneNumbersList gives PhoneNumbersList.
      String capitalizedName = name.startsWith("get") ? name.substring(3) : name;

      // For repeated fields, PhoneNumbersList becomes phoneNumbers and then phone_numbers, and
      // each element prints under that name; names ending in OrBuilderList are excluded.
      if ((capitalizedName.endsWith("List")) && (!capitalizedName.endsWith("OrBuilderList")) && (!capitalizedName.equals("List")))
      {
        String singularName = capitalizedName.substring(0, 1).toLowerCase() + capitalizedName.substring(1, capitalizedName.length() - "List".length());

        Method repeatedMethod = (Method)fields.get(name);
        // Only a declared return type of exactly List qualifies; anything else falls through to
        // the map and scalar checks.
        if ((repeatedMethod != null) && (repeatedMethod.getReturnType().equals(List.class))) {
          appendField(buffer, fieldsIndent, toSnakeCase(singularName), GeneratedMessageLite.invokeOrDie(repeatedMethod, message));
          continue;
        }
      }

      // For map fields, LabelsMap yields labels, provided the getter is public, not deprecated and
      // declared to return exactly Map.
      if ((capitalizedName.endsWith("Map")) && (!capitalizedName.equals("Map"))) {
        String singularName = capitalizedName.substring(0, 1).toLowerCase() + capitalizedName.substring(1, capitalizedName.length() - "Map".length());

        Method mapMethod = (Method)fields.get(name);
        if ((mapMethod != null) && (mapMethod.getReturnType().equals(Map.class)) && (!mapMethod.isAnnotationPresent(Deprecated.class)) && (Modifier.isPublic(mapMethod.getModifiers()))) {
          appendField(buffer, fieldsIndent, toSnakeCase(singularName), GeneratedMessageLite.invokeOrDie(mapMethod, message));
          continue;
        }

      }

      // A getter with no set-method for the same suffix is not printed.
      Method setter = (Method)methods.get("set" + capitalizedName);
      if (setter == null) {
        continue;
      }
      // This skips the byte form of a field, such as NameBytes when getName exists, so the field
      // prints only once.
      if ((capitalizedName.endsWith("Bytes")) && (fields.containsKey("get" + capitalizedName.substring(0, capitalizedName.length() - "Bytes".length()))))
      {
        continue;
      }

      String singularName = capitalizedName.substring(0, 1).toLowerCase() + capitalizedName.substring(1);

      Method getter = (Method)fields.get("get" + capitalizedName);

      Method has = (Method)fields.get("has" + capitalizedName);

      if (getter != null) {
        Object value = GeneratedMessageLite.invokeOrDie(getter, message);

        // With a has-method, presence alone decides, so a set field holding 0 still prints;
        // without one, the value prints only when isDefaultValue is false.
        if (has == null ? !isDefaultValue(value) : ((Boolean)GeneratedMessageLite.invokeOrDie(has, message)).booleanValue())
        {
          appendField(buffer, fieldsIndent, toSnakeCase(singularName), value);
        }
      }
    }
    // Extensions print after the regular fields, named by their number in brackets, such as [100].
    if ((message instanceof GeneratedMessageLite.ExtendableMessage))
    {
      Iterator i = ((GeneratedMessageLite.ExtendableMessage)message).extensions.iterator();
      while (i.hasNext()) {
        Map.Entry extension = (Map.Entry)i.next();

        appendField(buffer, fieldsIndent, "[" + ((GeneratedMessageLite.ExtensionDescriptor)extension.getKey()).getNumber() + "]", extension.getValue());
      }

    }

    // The cast assumes a GeneratedMessageLite and throws ClassCastException for any other
    // MessageLite.
    UnknownFieldSetLite unknownFields = ((GeneratedMessageLite)message).unknownFields;
    if (unknownFields != null)
      unknownFields.printWithIndent(buffer, fieldsIndent);
  }

  /**
   * Each uppercase letter becomes an underscore plus its lowercase form, so phoneNumbers gives
   * phone_numbers and Foo gives _foo.
   */
  public static final String toSnakeCase(String text)
  {
    StringBuilder out = new StringBuilder();
    int i = 0;
    for (i = 0; i < text.length(); i++) {
      char ch = text.charAt(i);
      if (Character.isUpperCase(ch)) {
        out.append("_");
      }
      out.append(Character.toLowerCase(ch));
    }
    return out.toString();
  }

  public static final void appendField(StringBuilder buffer, int indent, String name, Object value)
  {
    // A list prints one entry per element, all under the same name, and an empty list prints
    // nothing.
    if ((value instanceof List)) {
      Iterator<?> i = ((List<?>)value).iterator();
      while (i.hasNext()) {
        Object entry = i.next();
        appendField(buffer, indent, name, entry);
      }

    }
    else if ((value instanceof Map)) {
      // Each map entry is rendered as a name { key value } block by the Map.Entry branch below.
      Iterator<?> i = ((Map<?, ?>)value).entrySet().iterator();
      while (i.hasNext()) {
        Map.Entry entry = (Map.Entry)i.next();
        appendField(buffer, indent, name, entry);
      }
    }
    else {
      buffer.append('\n');
      for (int i = 0; i < indent; i++) {
        buffer.append(' ');
      }

      buffer.append(name);

      if ((value instanceof String))
      {
        // Strings and bytes are escaped and wrapped in double quotes, as in name: "abc".
        buffer.append(": \"").append(TextFormatEscaper.escapeText((String)value)).append('"');
      }
      else if ((value instanceof ByteString))
      {
        buffer.append(": \"").append(TextFormatEscaper.escapeBytes((ByteString)value)).append('"');
      }
      else if ((value instanceof GeneratedMessageLite)) {
        // A nested message recurses with two more spaces of indent and closes with a brace at the
        // parent's indent.
        buffer.append(" {");

        appendMessageFields((GeneratedMessageLite)value, buffer, indent + 2);

        buffer.append("\n");
        for (int i = 0; i < indent; i++) {
          buffer.append(' ');
        }
        buffer.append("}");
      }
      else if ((value instanceof Map.Entry)) {
        buffer.append(" {");

        Map.Entry entry = (Map.Entry)value;
        int entryIndent = indent + 2;

        appendField(buffer, entryIndent, "key", entry.getKey());

        appendField(buffer, entryIndent, "value", entry.getValue());

        buffer.append("\n");
        for (int i = 0; i < indent; i++) {
          buffer.append(' ');
        }
        buffer.append("}");
      }
      else {
        buffer.append(": ");

        buffer.append(value.toString());
      }
    }
  }
}
