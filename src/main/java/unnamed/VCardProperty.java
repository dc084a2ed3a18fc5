/*
 * Holds one vCard property: name, group, values, types, photo bytes and named parameters. Values
 * are created on first addValue, and parameters gather under their name in parameterMap.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * A single vCard property with its values and parameters.
 */
public class VCardProperty {
  public String name;
  public List<String> values;
  public byte[] photo;
  public String group;
  public List<String> types;
  public Map<String, Collection<String>> parameterMap = new HashMap<>();
  
  public void addValue(final String value) {
    // values stays null until the first value is added, so getters elsewhere must expect null.
    if (values == null) {
      values = new ArrayList<>();
    }
    values.add(value);
  }
  
  public String getName() {
    return name;
  }
  
  public void setName(final String name) {
    // A second name is logged as a warning but still replaces the first.
    if (this.name != null) {
      Log.w("vCard", String.format(
          "Property name is re-defined (existing: %s, requested: %s", this.name, name));
    }
    this.name = name;
  }
  
  public void setTypesArray(final String... types) {
    // Arrays.asList returns a fixed-size list backed by the array, so later add or remove calls on
    // types throw.
    this.types = Arrays.asList(types);
  }
  
  public void setGroup(final String group) {
    this.group = group;
  }
  
  public List<String> getTypes() {
    return types;
  }
  
  public void addParameter(final String name, final String value) {
    Collection<String> values;
    if (!parameterMap.containsKey(name)) {
      // TYPE values go into a HashSet, so repeats collapse and order is lost; other names keep
      // every value in arrival order. Name matching is case-sensitive, so "type" gets an
      // ArrayList.
      if (name.equals("TYPE")) {
        values = new HashSet<>();
      } else {
        values = new ArrayList<>();
      }
      parameterMap.put(name, values);
    } else {
      values = parameterMap.get(name);
    }
    values.add(value);
  }
  
  public void setPhoto(byte[] photo) {
    this.photo = photo;
  }
  
  public Collection<String> getParameters(final String type) {
    // Returns null when no parameter with that name was added.
    return parameterMap.get(type);
  }
  
  public String getGroup() {
    return group;
  }
  
  public void setTypes(List<String> types) {
    this.types = types;
  }
  
  public Map<String, Collection<String>> getParameterMap() {
    // This returns the live map, so changes made through it change this property.
    return parameterMap;
  }
  
  public byte[] getPhoto() {
    return photo;
  }
}
