/*
 * Holds one snapshot of an air conditioner's remote state as AirKey values per setting, plus the
 * key string last used to look up a code. Equality and hashing cover all eight fields, so two
 * snapshots match only when every setting and the key string match.
 */
package com.calvirio.sdk.model;

public class AirStatus {
	private AirKey power;// 电源
	private AirKey mode;// 模式
	private AirKey speed;// 风速
	private AirKey temp;// 温度
	private AirKey windUp;// 上下风速
	private AirKey windLeft;// 左右风速
	private AirKey sleep;// 睡眠
	/**
	 * The srcCode lookup key last built by the command object, such as a power key or the
	 * a-prefixed mode and temperature key. It takes part in equals and hashCode.
	 */
	private String keyValue;
	
	public AirKey getPower() {
		return power;
	}

	public void setPower(AirKey power) {
		this.power = power;
	}

	public AirKey getMode() {
		return mode;
	}

	public void setMode(AirKey mode) {
		this.mode = mode;
	}

	public AirKey getSpeed() {
		return speed;
	}

	public void setSpeed(AirKey speed) {
		this.speed = speed;
	}

	public AirKey getTemp() {
		return temp;
	}

	public void setTemp(AirKey temp) {
		this.temp = temp;
	}

	public AirKey getWindUp() {
		return windUp;
	}

	public void setWindUp(AirKey windUp) {
		this.windUp = windUp;
	}

	public AirKey getWindLeft() {
		return windLeft;
	}

	public void setWindLeft(AirKey windLeft) {
		this.windLeft = windLeft;
	}

	public AirKey getSleep() {
		return sleep;
	}

	public void setSleep(AirKey sleep) {
		this.sleep = sleep;
	}

	public String getKeyValue() {
		return keyValue;
	}

	public void setKeyValue(String keyValue) {
		this.keyValue = keyValue;
	}

	@Override
	public int hashCode() {
		// Folds all eight fields with multiplier 31 in a fixed order, with null counting as 0.
		// With every field null, the result is 1 multiplied by 31 eight times in wrapping int
		// arithmetic. It stays consistent with equals because both use the same fields.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((keyValue == null) ? 0 : keyValue.hashCode());
		result = prime * result + ((mode == null) ? 0 : mode.hashCode());
		result = prime * result + ((power == null) ? 0 : power.hashCode());
		result = prime * result + ((sleep == null) ? 0 : sleep.hashCode());
		result = prime * result + ((speed == null) ? 0 : speed.hashCode());
		result = prime * result + ((temp == null) ? 0 : temp.hashCode());
		result = prime * result + ((windLeft == null) ? 0 : windLeft.hashCode());
		result = prime * result + ((windUp == null) ? 0 : windUp.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing classes rather than using instanceof means a subclass instance never equals an
		// AirStatus.
		if (getClass() != obj.getClass())
			return false;
		AirStatus other = (AirStatus) obj;
		// A field pair matches when both are null or when equals says so; the first mismatch
		// returns false.
		if (keyValue == null) {
			if (other.keyValue != null)
				return false;
		} else if (!keyValue.equals(other.keyValue))
			return false;
		if (mode == null) {
			if (other.mode != null)
				return false;
		} else if (!mode.equals(other.mode))
			return false;
		if (power == null) {
			if (other.power != null)
				return false;
		} else if (!power.equals(other.power))
			return false;
		if (sleep == null) {
			if (other.sleep != null)
				return false;
		} else if (!sleep.equals(other.sleep))
			return false;
		if (speed == null) {
			if (other.speed != null)
				return false;
		} else if (!speed.equals(other.speed))
			return false;
		if (temp == null) {
			if (other.temp != null)
				return false;
		} else if (!temp.equals(other.temp))
			return false;
		if (windLeft == null) {
			if (other.windLeft != null)
				return false;
		} else if (!windLeft.equals(other.windLeft))
			return false;
		if (windUp == null) {
			if (other.windUp != null)
				return false;
		} else if (!windUp.equals(other.windUp))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "AirStatus [power=" + power + ", mode=" + mode + ", speed=" + speed + ", temp=" + temp + ", windUp="
				+ windUp + ", windLeft=" + windLeft + ", sleep=" + sleep + ", keyValue=" + keyValue + "]";
	}

}
