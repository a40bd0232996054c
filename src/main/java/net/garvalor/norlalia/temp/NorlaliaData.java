/*
 * Payload body; fields stay null when their JSON keys are absent.
 */
package net.garvalor.norlalia.temp;

import java.util.List;

import net.garvalor.norlalia.model.AprilFool;

public class NorlaliaData {

  public AprilFool aprilFool;
  public List<NorlaliaWork> popularWorks;
  public List<NorlaliaWork> works;
}
