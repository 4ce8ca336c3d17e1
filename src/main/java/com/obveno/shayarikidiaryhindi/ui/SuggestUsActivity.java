/*
 * Contact form that sends a user's name, email and message to a server. The send button reads all
 * three inputs, stops at the first empty one with a toast, and otherwise shows a progress dialog
 * and queues a POST SuggestUsRequest. The request is built from the activity itself. Its response
 * and error listeners both receive that same dialog.
 */
package com.obveno.shayarikidiaryhindi.ui;


import com.android.volley.Request;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.obveno.shayarikidiaryhindi.R;


import app.listeners.SuggestUsErrorListener;
import app.listeners.SuggestUsRequest;
import app.listeners.SuggestUsResponseListener;

import app.ads2.AdUtils;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;
import com.android.volley.toolbox.Volley;

public class SuggestUsActivity extends AppCompatActivity {
  public EditText nameInput;
  public EditText emailInput;
  public EditText messageInput;

  /**
   * Overwritten from the inputs on every tap, before validation, so they can hold values from a
   * rejected attempt.
   */
  public String name, email, message;

  public ActionBar actionBar;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_suggest_us);

    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    actionBar = getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setDisplayShowHomeEnabled(true);
    actionBar.setTitle(getString(R.string.strContactUs));
    AdUtils.setStatusBarColor(this, R.color.grey_5);
    AdUtils.setLightStatusBar(this);

    nameInput = findViewById(R.id.username);
    emailInput = findViewById(R.id.useremail);
    messageInput = findViewById(R.id.usermessage);

    Button sendButton = findViewById(R.id.sendmessage);
    sendButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        name = nameInput.getText().toString();
        email = emailInput.getText().toString();
        message = messageInput.getText().toString();

        // Checked in the order name, email, message, and only the first empty field is reported.
        // Whitespace-only text passes, because TextUtils.isEmpty only tests for null or length
        // zero.
        if (TextUtils.isEmpty(name)){
          Toast.makeText(SuggestUsActivity.this,R.string.strEmptyName, Toast.LENGTH_SHORT).show();
        }else if(TextUtils.isEmpty(email)){
          Toast.makeText(SuggestUsActivity.this,R.string.strEmptyEmail, Toast.LENGTH_SHORT).show();
        }else if(TextUtils.isEmpty(message)){
          Toast.makeText(SuggestUsActivity.this,R.string.strEmptyMessage, Toast.LENGTH_SHORT).show();
        }else{
          ProgressDialog progressDialog = new ProgressDialog(SuggestUsActivity.this);
          progressDialog.setMessage(getString(R.string.strLoading)); // Setting Message
          progressDialog.show(); // Display Progress Dialog
          // This only blocks dismissal by touching outside the dialog; setCancelable is not
          // called, so the Back key can still cancel it.
          progressDialog.setCanceledOnTouchOutside(false);

          // Both listeners are given the same dialog instance, and nothing in this class dismisses
          // it.
          SuggestUsRequest suggestUsRequest = new SuggestUsRequest(SuggestUsActivity.this, Request.Method.POST, "https://songskalyrics.com/app/sayarikidayari/admin/suggest_message.php", new SuggestUsResponseListener(SuggestUsActivity.this, progressDialog), new SuggestUsErrorListener(SuggestUsActivity.this, progressDialog));
          // A new request queue is created for each send.
          Volley.newRequestQueue(SuggestUsActivity.this).add(suggestUsRequest);
        }
      }
    });

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        Intent upIntent =  NavUtils.getParentActivityIntent(this);
        // single top, brought to front and reorder to front
        upIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(upIntent);
        // Finishing removes this form from the back stack after navigating up.
        finish();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
