/*
 * Reads optional bass, treble, balance and audio mode values from an Intent and sends each one
 * present to the shared AudioDevice. readIntent must run before execute. A missing value leaves
 * its field null, and its command is skipped.
 */
package app;

import android.content.Context;
import android.content.Intent;

import o.SoundMode;

public final class SetAudioSettingsAction extends BaseAction
{
	private Integer bass;
	private Integer treble;
	private Integer balance;
	private String audioMode;

	public SetAudioSettingsAction()
	{
		super("SetAudioSettingsAction");
	}

	@Override
	public final void readIntent(Intent intent)
	{
		bass = IntentExtras.getInteger(intent, "bass");
		treble = IntentExtras.getInteger(intent, "treble");
		balance = IntentExtras.getInteger(intent, "balance");
		audioMode = intent.getStringExtra("audioMode");
	}

	@Override
	public final void execute(Context context)
	{
		try
		{
			if (balance != null)
			{
				BalanceCommand.Request command = new BalanceCommand.Request(balance);
				AudioDevice.getInstance().sendBalance(command.payload);
			}

			if (audioMode != null)
			{
				SoundMode audioModeId = AudioModes.fromName(audioMode);
				AudioModeCommand.Request command = new AudioModeCommand.Request(audioModeId);
				AudioDevice.getInstance().sendAudioMode(command.payload);

				// Bass and treble are only sent for the custom audio mode.
				if (audioModeId == SoundMode.Custom)
				{
					// Bass or treble without an audioMode is never sent, because this block sits
					// inside the audio mode check.
					if (bass != null)
					{
						BassCommand.Request cmd = new BassCommand.Request(bass);
						AudioDevice.getInstance().sendBass(cmd.payload);
					}
					if (treble != null)
					{
						TrebleCommand.Request cmd = new TrebleCommand.Request(treble);
						AudioDevice.getInstance().sendTreble(cmd.payload);
					}
				}
			}
			complete();
		}
		catch (Exception error)
		{
			// Commands sent before the exception are not undone here; only the failure code is
			// reported.
			fail("errorcode_A3001");
		}
	}
}
