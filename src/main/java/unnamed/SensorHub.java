/*
 * Process-wide singleton that gives one SensorDataCollector to each device sensor whose type is
 * accelerometer, magnetic field or gyroscope. start registers those collectors with SensorManager,
 * and stop unregisters them and flushes into the shared values map. getSnapshot, under lock, asks
 * registered collectors to collect into values and returns a copy of its maps. The three Runnables
 * are built around this instance.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 传感器管理
 *
 */
public final class SensorHub
{
  /**
   * Indexed by Sensor type constants. start checks type >= 0 first because BitSet.get throws on a
   * negative index.
   */
  public static final BitSet supportedTypes = new BitSet(6);
  public static final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * volatile makes the double-checked creation in create publish a fully built instance to other
   * threads.
   */
  public static volatile SensorHub instance;

  static {
    supportedTypes.set(Sensor.TYPE_ACCELEROMETER);
    supportedTypes.set(Sensor.TYPE_MAGNETIC_FIELD);
    supportedTypes.set(Sensor.TYPE_GYROSCOPE);
  }

  public final SensorManager sensorManager;
  public final Handler handler;
  public final Object lock = new Object();
  /**
   * Capacity uses BitSet.size(), which is 64 here (one long word), not the three bits set. Keys
   * map to themselves, so an equal new collector resolves to the one already stored.
   */
  public final Map<SensorDataCollector, SensorDataCollector> listeners = new HashMap(supportedTypes.size());
  public final Map<SensorDataCollector, Map<String, Object>> values = new HashMap(supportedTypes.size());
  public boolean scheduled;
  public boolean registered;
  public final Runnable startTask = new RefreshTask2(this);
  public final Runnable stopTask = new StopTask(this);
  public final Runnable flushTask = new FlushTask(this);

  public SensorHub(SensorManager s, Handler h){
    this.sensorManager = s;
    this.handler = h;
  }

  public static SensorHub getInstance(Context context)
  {
    // Uses the application context so the singleton holds no shorter-lived context. Later calls
    // return the first instance whatever is passed.
    return create((SensorManager)context.getApplicationContext().getSystemService("sensor"), mainHandler);
  }

  public static SensorHub create(SensorManager s, Handler h) {
    if (instance == null)
      synchronized (SensorHub.class) {
        if (instance == null)
          instance = new SensorHub(s, h);
      }
    return instance;
  }

  public final void stop(){
    try {
      if (!listeners.isEmpty()){
        for(SensorDataCollector sensor: listeners.values()){
          sensorManager.unregisterListener(sensor);
          // Exceptions are swallowed, and registered becomes false even if unregistering failed
          // midway.
          sensor.flush(values);
        }
      }
    } catch (Throwable e) {

    }
    registered = false;
  }

  public final void start(){
    try {
      // -1 is Sensor.TYPE_ALL, so every sensor is listed and filtered by supportedTypes.
      for (Sensor sensor : sensorManager.getSensorList(-1)) {
        int type = sensor.getType();
        if ((type >=0 && this.supportedTypes.get(type)))
        {
          SensorDataCollector collector = SensorDataCollector.fromSensor(sensor);
          if (!listeners.containsKey(collector)) {
            listeners.put(collector, collector);
          }
          SensorDataCollector listener = (SensorDataCollector)listeners.get(collector);

          // Rate 0 is SensorManager.SENSOR_DELAY_FASTEST.
          this.sensorManager.registerListener(listener, sensor, 0);
        }
      }
    } catch (Throwable e){}
    // Set even when registration threw partway through.
    registered = true;
  }

  public final List<Map<String, Object>> getSnapshot(){
    synchronized (lock)
    {
        // When not registered, values keeps whatever stop last flushed into it.
        if ((!listeners.isEmpty()) && (registered))
        {
          for (SensorDataCollector sensor : listeners.values())
          {
            sensor.collect(values);
          }
        }

      // Returns a new ArrayList of the value maps, or an immutable empty list.
      return values.isEmpty() ? Collections.emptyList() : new ArrayList<>(values.values());
    }
  }
}
