// Stand-in: com.google.android.material.datepicker.m_2 is the code's name for a click listener inside Material's date
// picker (not public there); W() is the call ClickListener's kind 1 makes before it throws.
package com.google.android.material.datepicker;

public abstract class m_2 {
    public abstract void W();
}
