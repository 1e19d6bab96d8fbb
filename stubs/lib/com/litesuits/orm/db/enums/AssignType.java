// Stand-in replacement for LiteOrm's AssignType: only the members this app calls
package com.litesuits.orm.db.enums;

public enum AssignType {
    AUTO_INCREMENT
}
