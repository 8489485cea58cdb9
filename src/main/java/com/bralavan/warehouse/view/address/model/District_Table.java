/*
 * Declares typed column properties for the District table and resolves column names to them, both
 * directly and through a converter.
 */
package com.bralavan.warehouse.view.address.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class District_Table {
  /**
   * Delegates name lookups to getProperty, so it accepts the same names and throws on the same
   * unknown ones.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String propertyName) {
      return District_Table.getProperty(propertyName);
    }
  };

  public static final IntProperty id = new IntProperty(District.class, "id");

  public static final IntProperty city_id = new IntProperty(District.class, "city_id");

  public static final Property<String> name = new Property<String>(District.class, "name");

  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id,city_id,name};
  }

  public static BaseProperty getProperty(String columnName) {
    // The name is normalised to its backtick-quoted form, which the case labels expect. Any other
    // column name ends in IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      } 
      case "`city_id`": {
        return city_id;
      } 
      case "`name`": {
        return name;
      } 
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
