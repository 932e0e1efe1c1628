/* Part of the XPopup replacement in stubs/. */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateFromBottom
}
