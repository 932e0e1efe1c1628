/*
 * Declares an empty package-private class with no members.
 */
package com.quaratra.pointshops.ui.qrcode;

class InactivityTimer {
}
