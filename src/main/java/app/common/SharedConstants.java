/*
 * Holds a single SharedHelper, built with the argument 13, as an interface constant.
 */
package app.common;

import app.database.SharedHelper;

public interface SharedConstants {
    SharedHelper COMMON_POOL = new SharedHelper(13);
}
