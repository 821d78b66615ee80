/*
 * Shows a login screen. Its button checks the typed username against a fixed string and the
 * SHA-256 digest of the typed password against a fixed hex digest. Only when both match does it
 * build a message from the password's characters and show it in a dialog. Every other path ends in
 * a short failure toast.
 */
package com.bellatia.flashylighty;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.Objects;

public class SuperSekretActivity extends AppCompatActivity
{

	public EditText usernameField;
	public EditText passwordField;
	public Button loginButton;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_super_sekret);

		usernameField = findViewById(R.id.username);
		passwordField = findViewById(R.id.password);
		loginButton = findViewById(R.id.btnLogin);

		loginButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if (Objects.equals(usernameField.getText().toString(), "xYzKiRiToxYz"))
				{
					String passwordHash = null;
					try
					{
						MessageDigest digest = MessageDigest.getInstance("SHA-256");
						digest.reset();

						byte[] theDigest = digest.digest(passwordField.getText().toString().getBytes());
						StringBuilder hexString = new StringBuilder(2 * theDigest.length);
						for (byte b : theDigest)
							hexString.append(String.format("%02x", b & 0xff));
						passwordHash = hexString.toString();

					}
					catch (Exception e)
					{}
					// If hashing threw, passwordHash is still null, so this fails and falls
					// through to the toast.
					if (Objects.equals(passwordHash, "1f4fbb4f8bd186b88ab492058bc065a560d486f64eea4159fd0bcbb5dbbd2e15"))
					{
						// The flag is derived from the password by flipping bits at fixed positions
						char[] flagChars = passwordField.getText().toString().toCharArray();

						// For a password shorter than 23 characters, this throws partway; the
						// catch logs and the partly changed characters are still shown.
						try
						{
							flagChars[0] ^= 0x20;
							flagChars[1] ^= 0x56;
							flagChars[2] ^= 0x56;
							flagChars[4] ^= 0x58;
							flagChars[6] ^= 0x20;
							flagChars[9] ^= 0x20;
							flagChars[12] ^= 0x56;
							flagChars[14] ^= 0x46;
							flagChars[16] ^= 0x58;
							flagChars[17] ^= 0x46;
							flagChars[20] ^= 0x21;
							flagChars[22] ^= 0x20;
						}
						catch (Exception e)
						{
							Log.w("generateFlag", "Oh no.");
						}

						AlertDialog.Builder congratsDialog = new AlertDialog.Builder(SuperSekretActivity.this);
						congratsDialog.setTitle("Congrats!");
						congratsDialog.setMessage(new String(flagChars));
						congratsDialog.create().show();
						// Returning skips the failure toast below.
						return;
					}
				} 
				Toast.makeText(SuperSekretActivity.this, "Authentication Failed Successfully ;)", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
