/*
 * Reads and writes users' delivery addresses in tb_qiho_address. Every write except insert matches
 * both the row id and the owner's user_id, so a call made with another user's address id changes
 * nothing. switchDefault runs over all of the user's rows and sets is_default to whether each
 * row's id equals the chosen one, so a single statement clears the old default and sets the new
 * one. If the id does not belong to the user, that user is left with no default. The partial
 * update always stamps gmt_modified first, so its SET clause is never empty.
 */
package com.soldatia.center.common.dao;

import com.soldatia.center.common.entity.area.QihoAddressEntity;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * tb_qiho_address: users' delivery addresses.
 */
public interface QihoAddressDAO {

    /**
     * Looks up by id alone with no owner check, unlike findByIdAndUserId.
     */
    @Select("SELECT * FROM tb_qiho_address WHERE id = #{id}")
    QihoAddressEntity findById(Long id);

    /**
     * Returns null when the id is absent or the address belongs to a different user.
     */
    @Select("SELECT * FROM tb_qiho_address WHERE id = #{id} AND user_id = #{userId}")
    QihoAddressEntity findByIdAndUserId(@Param("id") Long id, @Param("userId") Long userId);

    /**
     * The default address first, then the newest.
     */
    @Select("SELECT * FROM tb_qiho_address WHERE user_id = #{userId} ORDER BY is_default DESC, id DESC")
    List<QihoAddressEntity> findByUserId(Long userId);

    /**
     * The generated key is written back into the entity's id, and both timestamps come from the
     * database clock.
     */
    @Insert("INSERT INTO tb_qiho_address (user_id, name, mobile, province, city, district, address, is_default, "
            + "gmt_create, gmt_modified) VALUES (#{userId}, #{name}, #{mobile}, #{province}, #{city}, #{district}, "
            + "#{address}, #{isDefault}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(QihoAddressEntity entity);

    /**
     * Writes the fields that are set, on the user's address of the id.
     */
    @Update("<script>UPDATE tb_qiho_address <set> gmt_modified = NOW(),"
            + "<if test='name != null'> name = #{name},</if>"
            + "<if test='mobile != null'> mobile = #{mobile},</if>"
            + "<if test='province != null'> province = #{province},</if>"
            + "<if test='city != null'> city = #{city},</if>"
            + "<if test='district != null'> district = #{district},</if>"
            + "<if test='address != null'> address = #{address},</if>"
            + "<if test='isDefault != null'> is_default = #{isDefault},</if>"
            + "</set> WHERE id = #{id} AND user_id = #{userId}</script>")
    int update(QihoAddressEntity entity);

    /**
     * Makes the address of the id the user's only default one.
     */
    @Update("UPDATE tb_qiho_address SET is_default = (id = #{id}), gmt_modified = NOW() WHERE user_id = #{userId}")
    int switchDefault(@Param("id") Long id, @Param("userId") Long userId);

    /**
     * Removes the row outright rather than flagging it, and returns 0 when no row of that id
     * belongs to the user.
     */
    @Delete("DELETE FROM tb_qiho_address WHERE id = #{id} AND user_id = #{userId}")
    int delete(@Param("id") Long id, @Param("userId") Long userId);
}
