/*
 * Declares the queries that add, list, look up and delete rows of the Palettes table, newest id
 * first where order matters.
 */
package net.garvalor.norlalia.model;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

@Dao
public interface PaletteDao {
  @Insert
  void insertAll(Palette... palettes);

  /**
   * Returns the row with the highest id, or null when the table is empty.
   */
  @Query("SELECT * FROM Palettes ORDER BY id DESC LIMIT 1")
  Palette findAtLast();

  @Query("SELECT * FROM Palettes ORDER BY id DESC")
  List<Palette> findAll();

  @Query("SELECT * FROM Palettes WHERE paletteId = :paletteId LIMIT 1")
  Palette findByPaletteId(Integer paletteId);

  @Query("DELETE FROM Palettes WHERE id = :id")
  void deleteById(Integer id);

  /**
   * Removes every row with that paletteId, whereas findByPaletteId returns only one of them; a
   * null argument matches no row.
   */
  @Query("DELETE FROM Palettes WHERE paletteId = :paletteId")
  void deleteByPaletteId(Integer paletteId);
}
