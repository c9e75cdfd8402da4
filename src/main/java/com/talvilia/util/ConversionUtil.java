/*
 * Runs one Conversion on the server's main thread. It then passes the resulting string, or "na"
 * for a value that is not finite, to the callback in a second task scheduled one tick later.
 */
package com.talvilia.util;

import com.talvilia.TalviLia;

import org.bukkit.Bukkit;

public class ConversionUtil {

	private double input;
	private Conversion conversion;
	private Callable<String> callable;
	@SuppressWarnings("unused")
	private int s;
	
	private TalviLia plugin = TalviLia.getPlugin(TalviLia.class);
	
	public ConversionUtil(Conversion conversion, double input, Callable<String> callable) {
		this.input = input;
		this.conversion = conversion;
		this.callable = callable;
	}

	
	public void convert() {
		
		Bukkit.getScheduler().runTask(plugin, () -> {
			
			// only finite values are converted; NaN and infinities yield "na"
			String output;
			if (input>-Double.MAX_VALUE && input<Double.MAX_VALUE) {
				output = conversion.getConversion(input);
			} else {
				output = "na";
			}

			// Because of this nested task, onSuccess always runs at least two ticks after convert
			// returns.
			Bukkit.getScheduler().runTask(plugin, () -> {
				callable.onSuccess(output);
			});

		});
		
	}
	
}
