/*
 * Activity that only shows the static info layout, with no logic of its own.
 */
package com.brilevan.christmasclock;

import android.app.Activity;
import android.os.Bundle;

public class Info extends Activity
{
	@Override
    public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info);
	}
}
