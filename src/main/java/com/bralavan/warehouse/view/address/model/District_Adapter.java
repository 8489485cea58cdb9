/*
 * Maps District objects to and from the District SQLite table for DbFlow. It binds fields into
 * ContentValues or prepared statements, reads them back from cursors, and identifies rows by id.
 * The column order id, city_id, name is shared by the insert SQL, the statement binding and
 * District_Table, so all of them must change together.
 */
package com.bralavan.warehouse.view.address.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class District_Adapter extends ModelAdapter<District> {
  public District_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<District> getModelClass() {
    return District.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return District_Table.getAllColumnProperties();
  }

  @Override
  public final String getTableName() {
    return "`District`";
  }

  @Override
  public final void bindToInsertValues(ContentValues values, District model) {
    values.put(District_Table.id.getCursorKey(), model.id);
    values.put(District_Table.city_id.getCursorKey(), model.city_id);
    if (model.name != null) {
      values.put(District_Table.name.getCursorKey(), model.name);
    } else {
      values.putNull(District_Table.name.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, District model) {
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, District model, int start) {
    statement.bindLong(start + 1, model.id);
    statement.bindLong(start + 2, model.city_id);
    if (model.name != null) {
      statement.bindString(start + 3, model.name);
    } else {
      statement.bindNull(start + 3);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, District model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, District model) {
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getInt(index_id);
    } else {
      model.id = 0;
    }
    int index_city_id = cursor.getColumnIndex("city_id");
    if(index_city_id != -1 && !cursor.isNull(index_city_id)) {
      model.city_id = cursor.getInt(index_city_id);
    } else {
      model.city_id = 0;
    }
    int index_name = cursor.getColumnIndex("name");
    if(index_name != -1 && !cursor.isNull(index_name)) {
      model.name = cursor.getString(index_name);
    } else {
      model.name = null;
    }
  }

  @Override
  public final boolean exists(District model, DatabaseWrapper wrapper) {
    return new Select(Method.count()).from(District.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(District model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(District_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final District newInstance() {
    return new District();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return District_Table.getProperty(name);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `District`(`id`,`city_id`,`name`) VALUES (?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `District`(`id`,`city_id`,`name`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `District`(`id` INTEGER,`city_id` INTEGER,`name` TEXT, PRIMARY KEY(`id`));";
  }

}
