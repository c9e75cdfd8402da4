/*
 * Each constant turns a double into a string in another unit, using either an affine formula
 * (temperature) or one scale factor. The value is wrapped in BigDecimal.valueOf and formatted with
 * "###.00". That pattern always gives exactly two decimals and no leading zero, using the default
 * locale's decimal separator.
 */
package com.talvilia.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public enum Conversion {

	C_TO_F {
		@Override
		public String getConversion(double input) {
			// For example, 100 gives 100 × 9 / 5 + 32 = 212, which formats as "212.00". The input
			// −40 gives "-40.00".
			DecimalFormat df = new DecimalFormat("###.00");
			return df.format(BigDecimal.valueOf(input*9.0/5.0 + 32.0));
		}
	},
	F_TO_C {
		@Override
		public String getConversion(double input) {
			DecimalFormat df = new DecimalFormat("###.00");
			return df.format(BigDecimal.valueOf((input-32.0)*5.0/9.0));
		}
	},
	GAL_TO_LIT {
		@Override
		public String getConversion(double input) {
			DecimalFormat df = new DecimalFormat("###.00");
			return df.format(BigDecimal.valueOf(input*3.785411784));
		}
	},
	LIT_TO_GAL {
		@Override
		public String getConversion(double input) {
			DecimalFormat df = new DecimalFormat("###.00");
			return df.format(BigDecimal.valueOf(input/3.785411784));
		}
	},
	CM_TO_INCH {
		@Override
		public String getConversion(double input) {
			DecimalFormat df = new DecimalFormat("###.00");
			// DecimalFormat rounds half-even, so 1 cm = 0.393700… becomes ".39" with no leading
			// zero.
			return df.format(BigDecimal.valueOf(input/2.54));
		}
	},
	INCH_TO_CM {
		@Override
		public String getConversion(double input) {
			DecimalFormat df = new DecimalFormat("###.00");
			return df.format(BigDecimal.valueOf(input*2.54));
		}
	},
	KM_TO_MI {
		@Override
		public String getConversion(double input) {
			DecimalFormat df = new DecimalFormat("###.00");
			// The input 0.5 gives 0.3106855961, which the "###.00" pattern prints as ".31".
			return df.format(BigDecimal.valueOf(input*0.6213711922));
		}
	},
	MI_TO_KM {
		@Override
		public String getConversion(double input) {
			DecimalFormat df = new DecimalFormat("###.00");
			return df.format(BigDecimal.valueOf(input*1.609344));
		}
	},
	KG_TO_LB {
		@Override
		public String getConversion(double input) {
			DecimalFormat df = new DecimalFormat("###.00");
			return df.format(BigDecimal.valueOf(input*2.20462262185));
		}
	},
	LB_TO_KG {
		@Override
		public String getConversion(double input) {
			DecimalFormat df = new DecimalFormat("###.00");
			return df.format(BigDecimal.valueOf(input/2.20462262185));
		}
	};
	
	/**
	 * Every constant overrides this. Callers such as ConversionUtil pick the formula simply by
	 * passing the constant.
	 */
	public abstract String getConversion(double input);
	
}
