// Stand-in for DBFlow 4 com.raizlabs.android.dbflow.structure.BaseModel: superclass of the app's table models.
package com.raizlabs.android.dbflow.structure;

public class BaseModel {
}
