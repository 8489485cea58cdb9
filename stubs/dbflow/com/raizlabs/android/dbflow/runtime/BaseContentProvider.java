// Stand-in for DBFlow 4 com.raizlabs.android.dbflow.runtime.BaseContentProvider (its column-name converter).
package com.raizlabs.android.dbflow.runtime;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public abstract class BaseContentProvider {

    public interface PropertyConverter {
        IProperty fromName(String propertyName);
    }
}
