package com.galvinex;

// posted repeatedly on the activity's handler to drive the loading progress
 class DevNativeActivity$MyTask implements Runnable{
	final DevNativeActivity activity;
	
	// tickCount counts the 50ms ticks; level stretches the progress curve,
	// which reaches 100 after level*20 ticks.
	int tickCount,level,progress;
	boolean finishing;

	int step;
	boolean stopped;
	
	DevNativeActivity$MyTask(DevNativeActivity activity)
	{
		this.activity = activity;
		this.tickCount=0;
		this.finishing=false;
		this.level=3;
		this.progress=0;
		this.step=0;
		this.stopped=false;
	}

	void stop()
	{
		this.stopped=true;
	}
	
	void reset(int level)
	{
		this.tickCount=0;
		this.level = level;
		this.finishing = false;
		this.progress=0;
	}
	
	void finish()
	{
		this.finishing = true;
		// At 98 or more step is left unchanged, since the next run already meets the threshold and
		// completes.
		if(this.progress<98)
		{
			// Splits the remaining distance into about five finishing ticks, e.g. progress 40
			// gives step 12: 52, 64, 76, 88, then 100.
			this.step = (100-this.progress)/5;
			if(this.step==0)this.step=1;
		}
	}
	
	@Override
	public void run() {
		if (this.finishing ==false)
		{
			this.tickCount+=1;

			// after 600 ticks (30s) finishing is forced
			if(this.tickCount ==600)
			{
				this.finish();
			}else
			{
				// Past 98 or near the curve's peak nothing is sent and progress holds until
				// finish() or tick 600.
				if(this.progress <98 && this.tickCount < this.level * 20-1)
				{
					//y = -(1.0/(l*2*l*2))*x*x + (10.0/l)*x
					float curve = 1f/(this.level*2*this.level*2);
					float slope = 10f/this.level;
					this.progress = (int)(curve*(-this.tickCount*this.tickCount)
							+slope*this.tickCount);
					
					this.activity.handler.obtainMessage(0, Integer.valueOf(this.progress)).sendToTarget();
				}
			}
		}else
		{
			// finishing
			this.progress +=this.step;
			if(this.progress>=98)
			{
				// Overshoot is reported as exactly 100.
				this.progress=100;
				activity.handler.obtainMessage(1).sendToTarget();
				// stop posting this runnable
				return;
			}else
			{
				activity.handler.obtainMessage(0, Integer.valueOf(this.progress)).sendToTarget();
			}
		}
		
		if(this.stopped==false)
		{
			this.activity.handler.postDelayed(this, 50L);
		}
	}
}
