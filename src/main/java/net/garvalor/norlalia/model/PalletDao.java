/*
 * Declares Room queries over the Pallets table: delete one row by _id and load all rows.
 */
package net.garvalor.norlalia.model;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PalletDao {
    @Query("DELETE FROM Pallets WHERE _id = :id")
    void deleteById(Integer id);

    @Query("SELECT * FROM Pallets")
    List<OldPallet> findAll();
}
